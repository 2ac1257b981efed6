/*
 * Shows one configured view over an Activity's content root and keeps it inside the screen. show
 * undoes any earlier attachment, stores the Activity, attaches the view and registers lifecycle
 * callbacks, and dismiss reverses this. Positioning clamps the config offset, writes the result
 * back to the config and into the margins of one shared LayoutParams, and lets the dragger hook
 * the view. Each drag move then comes back through update, which clamps again and relayouts.
 */
package li.app.core.ui.floating;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import li.app.core.ui.floating.drag.FloatDragger;
import li.protect.strings.runtime.StringDecoder;
import li.common.base.util.log.Logger;

/**
 * 悬浮窗口实现：负责计算显示位置、维护生命周期与派发点击事件。
 *
 * 职责：
 * 1) 校正窗口显示坐标，保证在屏幕边界内；
 * 2) 维护显示/隐藏生命周期，注册/注销 Activity 生命周期回调；
 * 3) 派发点击回调给上层；
 * 4) 依据 LayoutParams 的边距控制窗口位置。
 *
 * 设计要点：
 * - 只消费配置并管理容器视图。
 */
public final class FloatWindow implements FloatWindowControl {

    /**
     * Set at the start of attachView and cleared in dismiss; while it is set, a second attachView
     * does nothing.
     */
    public boolean shown;

    public final Lazy layoutParamsLazy = LazyKt.lazy(LayoutParamsInit.instance);

    /**
     * One callbacks instance per window, so the object unregistered in dismiss is the same one
     * registered in show.
     */
    public final Lazy lifecycleCallbacksLazy = LazyKt.lazy(new Function0<LifecycleCallbacks>() {
        @Override
        public final LifecycleCallbacks invoke() {
            return new LifecycleCallbacks(FloatWindow.this);
        }
    });

    public final FloatConfig config;

    /**
     * Needed for the screen size and the content root; updatePosition throws NullPointerException
     * from checkNotNull when it is null and an offset is non-negative, and its callers catch that.
     */
    public Activity activity;

    /**
     * 依赖注入：接收外部提供的配置。
     *
     * @param config 外部注入的静态配置
     */
    public FloatWindow(FloatConfig config) {
        this.config = config;
    }

    /**
     * 尝试将窗口添加到目标容器并设定坐标。
     */
    public final void attachView() {
        try {
            if (shown) {
                return;
            }

            shown = true;
            FloatConfig cfg = this.config;


            updatePosition();

            ViewGroup parent;
            // A view that still has a parent must be removed first, since ViewGroup.addView throws
            // IllegalStateException for a child that already has one.
            if (cfg.getView() != null && cfg.getView().getParent() != null && (parent = (ViewGroup)cfg.getView().getParent()) != null) {
                parent.removeView(cfg.getView());
            }

            if (cfg.getView() != null) {
                // The listener looks up the config's callback at click time, so a later
                // setClickListener takes effect without reattaching.
                cfg.getView().setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        FloatWindow.dispatchClick(cfg, v);
                    }
                });
            }
            Logger.log(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null,
                    4094, null);
            //获取根view
            ViewGroup root = this.findContentGroup(this.activity);

            if (root != null) {
                // The shared LayoutParams carry the margins just set by updatePosition, which is
                // why positioning runs before the view is added.
                root.addView(cfg.getView(), getLayoutParams());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void dispatchClick(FloatConfig cfg, View view) {
        Function1<View, Unit> listener = cfg.getClickListener();
        if (listener != null) {

            listener.invoke(view);
        }
    }

    public final void updatePosition() {
        FloatConfig cfg = this.config;

        if (cfg.getView() != null) {
            // Measures first so the measured width and height read below are current for clamping.
            cfg.getView().measure(-2, -2);
        }

        // Each axis is clamped to the range 0 to screen size minus view size: with a screen width
        // of 1080 and a view width of 200, x = -15 gives 0, x = 1000 gives 880, and x = 500 stays
        // 500.
        int x = ((Number) cfg.getOffset().getFirst()).intValue();
        if (((Number) cfg.getOffset().getFirst()).intValue() < 0) {
            x = 0;
        } else {
            int offX = ((Number) cfg.getOffset().getFirst()).intValue();
            kotlin.jvm.internal.Intrinsics.checkNotNull(this.activity);
            int screenW = this.getScreenWidth(this.activity);
            int maxLeft = screenW - (cfg.getView() != null ? cfg.getView().getMeasuredWidth() : 0);
            if (offX > maxLeft) {
                kotlin.jvm.internal.Intrinsics.checkNotNull(this.activity);
                x = this.getScreenWidth(this.activity) - (cfg.getView() != null ? cfg.getView().getMeasuredWidth() : 0);
            }
        }

        int y = ((Number) cfg.getOffset().getSecond()).intValue();
        if (((Number) cfg.getOffset().getSecond()).intValue() < 0) {
            y = 0;
        } else {
            int offY = ((Number) cfg.getOffset().getSecond()).intValue();
            kotlin.jvm.internal.Intrinsics.checkNotNull(this.activity);
            int screenH = this.getScreenHeight(this.activity);
            int maxTop = screenH - (cfg.getView() != null ? cfg.getView().getMeasuredHeight() : 0);
            if (offY > maxTop) {
                kotlin.jvm.internal.Intrinsics.checkNotNull(this.activity);
                y = this.getScreenHeight(this.activity) - (cfg.getView() != null ? cfg.getView().getMeasuredHeight() : 0);
            }
        }

        // Writes the clamped value back, so the next drag or update starts from an in-range
        // offset.
        this.config.setOffset(x, y);

        this.getLayoutParams().setMargins(x, y, 0, 0);
        FloatDragger dragger = cfg.getDragger();
        if (dragger != null) {
            // Runs on every positioning pass, so the touch listener is set again each time; attach
            // only stores the control and sets the listener.
            dragger.attach(this);
        }
    }

    /**
     * 更新窗口位置并根据新坐标调整显示。
     */
    @Override
    public void update() {
        try {
            updatePosition();

            ViewGroup root = this.findContentGroup(this.activity);


            if (root != null) {
                // Expects the view to already be a child of root, and reuses the same LayoutParams
                // object whose margins were just changed.
                root.updateViewLayout(this.config.getView(), this.getLayoutParams());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏窗口、移除视图并解绑生命周期。
     */
    @Override
    public void dismiss() {
        try {
            if (!this.shown) {
                return;
            }

            this.shown = false;
            if (this.activity != null) {
                Application application = this.activity.getApplication();
                if (application != null) {

                    application.unregisterActivityLifecycleCallbacks(this.getLifecycleCallbacks());
                }
            }


            ViewGroup root = this.findContentGroup(this.activity);
            if (root != null) {

                root.removeView(this.config.getView());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final FrameLayout.LayoutParams getLayoutParams() {
        // One LayoutParams per window, created on first use with wrap-content size and then
        // changed in place.
        return (FrameLayout.LayoutParams)this.layoutParamsLazy.getValue();
    }

    /**
     * 返回 Activity 的内容根视图，Activity 为空时返回 null。
     */
    public final ViewGroup findContentGroup(Activity activity) {
        return activity != null ? (ViewGroup)activity.findViewById(android.R.id.content) : null;
    }

    public final int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();


        return metrics.heightPixels;
    }

    public final int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();


        return metrics.widthPixels;
    }

    public final LifecycleCallbacks getLifecycleCallbacks() {
        return (LifecycleCallbacks)this.lifecycleCallbacksLazy.getValue();
    }

    @Override
    public void show(Activity activity) {
        try {
            if (this.config.getView() == null) {
                // A view is required before anything else happens; the exception is caught below,
                // so show returns without changing anything.
                throw new NullPointerException(StringDecoder.decode(""));
            } else {
                // 在挂到窗口前先彻底卸载旧视图，避免重复添加
                this.dismiss();

                // The Activity is stored before attachView because positioning and the content
                // root lookup both read it.
                this.activity = activity;

                this.attachView();

                Application application = activity.getApplication();
                if (application != null) {
                    // Registered after attaching; the dismiss call above unregisters an earlier
                    // registration if the window was shown.
                    application.registerActivityLifecycleCallbacks(this.getLifecycleCallbacks());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
