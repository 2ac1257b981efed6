/*
 * Shows a transparent dialog fragment that fills the screen and walks the user through three step
 * layouts held in a GuideGroupView. As each step is shown or clicked, it sends a tracking event.
 * onViewCreated hands the three inflated views to the group view, registers show, click and hide
 * callbacks, and then calls start. The show and click callbacks pass the step index through static
 * bridges to trackGuideStep and sendGuideClick, and the hide callback dismisses the fragment. A
 * cache from view id to view backs every lookup and is emptied in onDestroyView. Instances are
 * created through the static factory.
 */
package app.studio.base.main.video.feed;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.filter.camera.lite.R;

import java.util.LinkedHashMap;
import java.util.Map;

import li.protect.strings.runtime.StringDecoder;
import app.base.common.util.track.EventTracker;
import app.filter.camera.core.dialogs.BaseDialogFragment;

import fenvolor.GuideGroupView;

/**
 * 引导弹窗
 */
public final class GuideDialog extends BaseDialogFragment {

    /**
     * 构造 GuideDialog
     *
     * 作用：默认无参构造
     */
    public GuideDialog() {
    }

    /**
     * View 缓存
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    /**
     * 清理 View 缓存
     *
     * 作用：释放缓存中的 View 引用
     */
    @Override
    public void clearViewCache() {
        // Called from onDestroyView, so the next findCachedView call searches the new root view
        // instead of returning a view from the destroyed tree.
        viewCache.clear();
    }

    /**
     * 获取缓存的 View
     *
     * 作用：优先返回缓存，没有时从根布局查找并放入缓存
     */
    public View findCachedView(int id) {
        Map cache = viewCache;
        View view = (View) cache.get(Integer.valueOf(id));
        // Only hits are stored. An id that is not found under the root is searched again on every
        // call, and the result is null while getView() is still null.
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    cache.put(Integer.valueOf(id), view);
                }
            } else {
                view = null;
            }
        }
        return view;
    }

    /**
     * 布局ID
     *
     * 作用：返回引导弹窗的布局资源ID
     *
     * @return 布局资源ID
     */
    @Override
    public int getLayoutId() {
        return cn.fenvolor.R.layout.g2;
    }

    /**
     * 宽度比例
     *
     * @return 宽度比例，此弹窗返回 0
     */
    @Override
    public float getWidthRatio() {
        return 0f;
    }

    /**
     * 点击外部区域可关闭
     *
     * 作用：禁用点击外部区域关闭弹窗
     *
     * @return true表示可以点击外部区域关闭，false表示不可以
     */
    @Override
    public boolean isCancelableOnTouchOutside() {
        return false;
    }

    /**
     * 显示时让 Dialog 填满屏幕，并使用透明背景
     */
    @Override
    public void onStart() {
        // Runs after super.onStart, so the size and background set below are applied after the
        // base class has done its own start work.
        super.onStart();
        Dialog dialog = getDialog();
        // With no dialog, or a dialog without a window, nothing is changed and the window keeps
        // its default size and background.
        if (dialog == null) {
            return;
        }
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow == null) {
            return;
        }
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // -1 is WindowManager.LayoutParams.MATCH_PARENT, so the window fills the screen in both
        // directions.
        params.width = -1;
        params.height = -1;
        // ColorDrawable(0) has alpha 0, which makes the window background fully transparent so
        // only the guide layout is visible.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        // Writing the attributes back is what applies the changed width and height to the window.
        dialogWindow.setAttributes(params);
    }

    /**
     * 视图创建完成
     *
     * 作用：配置引导组件，设置数据和回调监听器，然后开始引导
     *
     * @param view 视图
     * @param bundle 保存的实例状态
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The list order below fixes the step positions the listeners report: this view is 0, the
        // next is 1 and the last is 2.
        View step1Layout = inflateView(cn.fenvolor.R.layout.ix);
        View step2Layout = inflateView(cn.fenvolor.R.layout.iz);
        View step3Layout = inflateView(cn.fenvolor.R.layout.iy);
        // The first lookup puts the group view in the cache, and the later lookups in this method
        // are served from it. If the layout has no view with this id, every block below is skipped
        // and the guide never starts.
        GuideGroupView groupView = (GuideGroupView) findCachedView(R.id.guide_group_view);
        if (groupView != null) {
            groupView.setData(CollectionsKt.arrayListOf(new View[]{step1Layout, step2Layout, step3Layout}));
        }
        GuideGroupView groupView2 = (GuideGroupView) findCachedView(R.id.guide_group_view);
        if (groupView2 != null) {
            // A Kotlin Function1 is called through the generic invoke. That method unboxes the
            // Number to an int and returns Unit.INSTANCE, which Kotlin expects from a callback
            // that returns Unit.
            groupView2.setCurrentGuideShowListener(new Function1() {
                /**
                 * 调用
                 *
                 * 作用：处理 Guide 显示事件，记录埋点数据
                 *
                 * @param position 位置索引，表示第几个引导步骤（0-based）
                 */
                public void invoke(int position) {
                    // Passes the 0-based step index through to trackGuideStep, which reports only
                    // indexes 0 to 2.
                    GuideDialog.guideStepShown(GuideDialog.this, position);
                }

                /**
                 * 调用
                 *
                 * 作用：实现 Function1 接口方法
                 *
                 * @param obj 步骤索引
                 * @return Unit
                 */
                @Override
                public Object invoke(Object obj) {
                    // A non-Number argument would fail here with a ClassCastException.
                    invoke(((Number) obj).intValue());
                    return Unit.INSTANCE;
                }
            });
        }
        GuideGroupView groupView3 = (GuideGroupView) findCachedView(R.id.guide_group_view);
        if (groupView3 != null) {
            groupView3.setCurrentGuideClickListener(new Function1() {
                /**
                 * 调用
                 *
                 * 作用：处理 Guide 点击事件，记录埋点数据
                 *
                 * @param position 位置索引，表示第几个引导步骤（0-based）
                 */
                public void invoke(int position) {
                    // The int is boxed into an Integer on its way to sendGuideClick, so this path
                    // never passes null.
                    GuideDialog.guideClicked(GuideDialog.this, position);
                }

                /**
                 * 调用
                 *
                 * 作用：实现 Function1 接口方法
                 *
                 * @param obj 步骤索引
                 * @return Unit
                 */
                @Override
                public Object invoke(Object obj) {
                    invoke(((Number) obj).intValue());
                    return Unit.INSTANCE;
                }
            });
        }
        GuideGroupView groupView4 = (GuideGroupView) findCachedView(R.id.guide_group_view);
        if (groupView4 != null) {
            groupView4.setCurrentGuideHideListener(new Function1() {
                /**
                 * 调用
                 *
                 * 作用：处理 Guide 隐藏事件，关闭弹窗
                 *
                 * @param position 位置索引，表示第几个引导步骤（0-based）
                 */
                public void invoke(int position) {
                    // dismissAllowingStateLoss still works after the fragment's state has been
                    // saved, where a plain dismiss would throw an IllegalStateException.
                    GuideDialog.this.dismissAllowingStateLoss();
                }

                /**
                 * 调用
                 *
                 * 作用：实现 Function1 接口方法
                 *
                 * @param obj 步骤索引
                 * @return Unit
                 */
                @Override
                public Object invoke(Object obj) {
                    invoke(((Number) obj).intValue());
                    return Unit.INSTANCE;
                }
            });
        }
        GuideGroupView groupView5 = (GuideGroupView) findCachedView(R.id.guide_group_view);
        if (groupView5 != null) {
            // Called last, so the data and all three listeners are in place before the first step
            // can be shown or reported.
            groupView5.start();
        }
    }

    /**
     * 引导步骤展示埋点
     *
     * 作用：按步骤上报埋点数据
     */
    public final void trackGuideStep(int step) {
        // Each index from 0 to 2 sends one show event with the same trailing arguments and differs
        // only in the event name. Any other index sends nothing.
        switch (step) {
            case 0:
                EventTracker.trackShow(
                        StringDecoder.decode(""),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        4094,
                        null);
                return;
            case 1:
                EventTracker.trackShow(
                        StringDecoder.decode(""),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        4094,
                        null);
                return;
            case 2:
                EventTracker.trackShow(
                        StringDecoder.decode(""),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        4094,
                        null);
                return;
            default:
                return;
        }
    }

    /**
     * 引导步骤点击埋点
     *
     * 作用：按步骤上报点击埋点
     */
    public final void sendGuideClick(Integer num) {
        // The index arrives boxed, so it is checked for null before unboxing. A null index, or one
        // outside 0 to 2, sends no click event.
        if (num != null && num.intValue() == 0) {
            EventTracker.trackClick(
                    StringDecoder.decode(""),
                    null,
                    null,
                    null,
                    null,
                    null,
                    StringDecoder.decode(""),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    131006,
                    null);
        } else if (num != null && num.intValue() == 1) {
            EventTracker.trackClick(
                    StringDecoder.decode(""),
                    null,
                    null,
                    null,
                    null,
                    null,
                    StringDecoder.decode(""),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    131006,
                    null);
        } else if (num != null && num.intValue() == 2) {
            EventTracker.trackClick(
                    StringDecoder.decode(""),
                    null,
                    null,
                    null,
                    null,
                    null,
                    StringDecoder.decode(""),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    131006,
                    null);
        }
    }

    /**
     * View 销毁时释放 View 缓存
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is emptied after the view is destroyed, so a recreated view never receives
        // stale views from the old tree.
        clearViewCache();
    }

    /**
     * 用于创建 GuideDialog 的工厂实例
     */
    public static final Factory factory;

    static {
        StringDecoder.decode("");
        // A single shared Factory. Each create call returns a new GuideDialog, so the factory
        // itself holds no dialog.
        factory = new Factory(null);
    }

    /**
     * 引导步骤展示回调
     *
     * 作用：转发给 trackGuideStep 上报展示埋点
     *
     * @param guideDialog 引导弹窗
     * @param pos 位置索引，表示第几个引导步骤（0-based）
     */
    public static final void guideStepShown(GuideDialog guideDialog, int pos) {
        guideDialog.trackGuideStep(pos);
    }

    /**
     * 引导步骤点击回调
     *
     * 作用：转发给 sendGuideClick 上报点击埋点
     *
     * @param guideDialog 引导弹窗
     * @param it 可选的步骤索引
     */
    public static final void guideClicked(GuideDialog guideDialog, Integer it) {
        guideDialog.sendGuideClick(it);
    }

    public static final class Factory {

        public Factory() {
        }

        /**
         * Delegates to the no-argument constructor and ignores the marker.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * 引导弹窗
         *
         * 作用：创建引导弹窗实例
         *
         * @return GuideDialog 引导弹窗实例
         */
        public final GuideDialog create() {
            return new GuideDialog();
        }
    }

}
