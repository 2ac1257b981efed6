/*
 * Shows one-time tips and a guide overlay that highlights a given view. Both tip methods first
 * require the context's component to be in the ACTIVE state. They then consult ShownTipStore so
 * each keyed tip appears at most once, marking the key before building a TipView. showOverlay
 * keeps one static OverlayPopup and places its decorations relative to the highlighted view's
 * window rectangle. Its clicks go to a login flow or a share flow depending on the enabled flag
 * read at class load. mainHandler is shared between those click handlers and scheduleDismissCheck,
 * whose delayed login prompt the enabled click path cancels.
 */
package app.ui.main.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fenvolor.R;

import com.airbnb.lottie.LottieAnimationView;

import platform.component.state.ComponentRegistry;
import platform.component.state.TrackedView;
import platform.runtime.context.AppContextHolder;

import app.common.base.toast.ToastUtils2;
import li.protect.strings.runtime.StringDecoder;
import app.common.base.util.share.ShareMode;
import li.app.main.feature.permission.AccountHelper;
import app.base.core.util.storage.ShownTipStore;
import app.photo.editor.core.config.RemoteConfig;
import app.common.base.util.settings.SettingsStore;
import app.common.base.util.stats.EventLogger;
import app.tracking.core.config.toggle.Analytics;
import app.tracking.core.model.params.AnalysisParams;
import app.guide.core.OverlayPopup;
import app.guide.core.TipView;
import app.guide.core.HighlightShape;

import fenvolor.ShareHelper;

public class GuideHelper {

    /**
     * Non-null while an overlay exists. It is cleared by the detach listener or the dismiss branch
     * of the click handler, and showOverlay returns it unchanged instead of building a second one.
     */
    public static OverlayPopup popup;

    static {
        StringDecoder.decode("");
    }

    /**
     * Read once at class initialization. isEnabled and both click handlers see this cached value,
     * while the logShow check in showOverlay queries Analytics again.
     */
    public static final boolean enabled = Analytics.instance.isEnabled();
    /**
     * Bound to the main looper. removeCallbacksAndMessages(null) on it drops every pending post,
     * including the one from scheduleDismissCheck.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static boolean hideTipIfShowing(Activity activity) {
        // Searches by tag in the view two parents above the content view and dismisses the TipView
        // found there. Returns true only when one was found.
        ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
        TipView toast = (TipView) ((ViewGroup)root.getParent().getParent()).findViewWithTag
                (StringDecoder.decode(""));
        if (toast != null) {
            toast.dismiss();
            return true;
        } else {
            return false;
        }
    }

    public static void showOnceTip(final Context context) {
        if (context == null) {
            return;
        }
        // Tips are shown only while the context's tracked component is ACTIVE.
        if (TrackedView.ACTIVE != ComponentRegistry.of(context).getState(StringDecoder.decode(""))) {
            return;
        }
        if (ShownTipStore.getInstance().getBoolean(StringDecoder.decode(""))) {
            return;
        }

        // The flag is stored before the Activity check, so a non-Activity context uses up the
        // one-time tip without showing anything.
        ShownTipStore.getInstance().putBoolean(StringDecoder.decode(""), true);
        if (context instanceof Activity) {
            TipView.Builder toastBuilder = new TipView.Builder((Activity)context);
            toastBuilder.setMessage(context.getResources().getString(R.string.af7));
            toastBuilder.setType(0);
            toastBuilder.build().show();
        }
    }

    public static void showStatusHint(Context context,  final int platform) {
        if (context == null) {
            return;
        }
        if (TrackedView.ACTIVE != ComponentRegistry.of(context).getState(StringDecoder.decode(""))) {
            return;
        }
        // Each of platforms 0, 1 and 2 picks a store key and a message. Any other value leaves tip
        // as the empty literal, so the isEmpty check returns before the store is touched.
        String tip = "";
        String toast = "";
        switch (platform) {
            case 0: {
                tip = StringDecoder.decode("");
                toast = context.getResources().getString(R.string.aff);
                break;
            }
            case 1: {
                tip = StringDecoder.decode("");
                toast = context.getResources().getString(R.string.af6);
                break;
            }
            case 2: {
                tip = StringDecoder.decode("");
                toast = context.getResources().getString(R.string.afg);
                break;
            }
        }
        if (TextUtils.isEmpty(tip)) {
            return;
        }
        if (ShownTipStore.getInstance().getBoolean(tip)) {
            return;
        }

        // As in showOnceTip, the key is marked before the Activity check.
        ShownTipStore.getInstance().putBoolean(tip, true);
        if (context instanceof Activity) {
            TipView.Builder toastBuilder = new TipView.Builder((Activity)context);
            toastBuilder.setMessage(toast);
            toastBuilder.setType(1);
            toastBuilder.build().show();
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static OverlayPopup showOverlay(final Context context, View bubbleBtn) {
        if (context == null || bubbleBtn == null) {
            return null;
        }
        // Returning the existing overlay prevents stacked popups and duplicate delayed checks.
        if (popup != null) {
            return popup;
        }

        // Computed once in window coordinates and captured by the inflation callback and the
        // highlight settings below.
        final Rect bubbleRect = getViewRect(bubbleBtn);
        if (context instanceof Activity) {
            OverlayPopup.OverlayPopupBuilder builder = new OverlayPopup.OverlayPopupBuilder((Activity) context);
            builder.setLayout(R.layout.iq, new OverlayPopup.OnLayoutInflatedListener() {
                @Override
                public void onInflated(View view) {
                    // init the title
                    TextView mainTitle = (TextView) view.findViewById(R.id.b0y);

                    // API 24 and later use the overload that takes FROM_HTML_MODE_COMPACT; older
                    // versions only have the single-argument fromHtml.
                    String purposeStr = mainTitle.getContext().getString(R.string.a_r).replaceAll
                            (StringDecoder.decode(""), StringDecoder.decode(""));
                    int versionLevel = android.os.Build.VERSION.SDK_INT;
                    if (versionLevel >= 24) {
                        mainTitle.setText(Html.fromHtml(purposeStr, Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        mainTitle.setText(Html.fromHtml(purposeStr));
                    }

                    // init the sub title
                    TextView subTitle = (TextView) view.findViewById(R.id.b0z);
                    String subTitleStr = subTitle.getContext().getString(R.string.a_s).replaceAll
                            (StringDecoder.decode(""), StringDecoder.decode(""));
                    if (versionLevel >= 24) {
                        subTitle.setText(Html.fromHtml(subTitleStr, Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        subTitle.setText(Html.fromHtml(subTitleStr));
                    }

                    View notice1 = view.findViewById(R.id.sm);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) notice1.getLayoutParams();
                    // Example with bubbleRect (100, 400, 160, 460) and space 10: notice1 gets left
                    // 150 and top 380, notice2 gets top 490, and the animation gets left 130 and
                    // top 430 (the rect's centerY).
                    int space = (int) notice1.getResources().getDimension(R.dimen.fi);
                    params.leftMargin = bubbleRect.right - space;
                    params.topMargin = bubbleRect.top - 2 * space;
                    notice1.setLayoutParams(params);

                    View notice2 = view.findViewById(R.id.a77);
                    RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) notice2.getLayoutParams();
                    params2.topMargin = bubbleRect.bottom + 3 * space;
                    notice2.setLayoutParams(params2);
                    // With enabled, this button cancels the pending delayed check and starts login
                    // if needed. Otherwise it dismisses the overlay and logs the event.
                    view.findViewById(R.id.x7).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (enabled) {
                                // Clearing the handler keeps scheduleDismissCheck from logging and
                                // starting login a second time.
                                mainHandler.removeCallbacksAndMessages(null);
                                EventLogger.logEvent(StringDecoder.decode(""), null, null, null,
                                        null,null, StringDecoder.decode(""), null);
                                if (!AccountHelper.checkLogin()) {
                                    AccountHelper.startLogin(AppContextHolder.getContext(), StringDecoder.decode
                                            (""));
                                }
                            } else {
                                // Failures while dismissing are ignored, and popup is nulled
                                // either way so the next showOverlay builds a new overlay.
                                if (popup != null) {
                                    try {
                                        popup.dismiss();
                                        if (RemoteConfig.isQuaternaryFlagOn()) {
                                            ToastUtils2.show(context, R.string.et);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                    popup = null;
                                }
                                EventLogger.logEvent(StringDecoder.decode(""),null,null,
                                        StringDecoder.decode(""),StringDecoder.decode(""),null,null,null);
                            }
                        }
                    });
                    LottieAnimationView animationView = (LottieAnimationView) view.findViewById(R.id.a89);
                    RelativeLayout.LayoutParams lottieParams = (RelativeLayout.LayoutParams) animationView.getLayoutParams();
                    lottieParams.leftMargin = bubbleRect.right - 3 * space;
                    lottieParams.topMargin = bubbleRect.centerY();
                    animationView.setLayoutParams(lottieParams);
                    animationView.setImageAssetsFolder(StringDecoder.decode(""));
                    animationView.setAnimation(R.raw.n);
                    // The settings flag is written every time this layout is inflated, not when
                    // the user acts on it.
                    SettingsStore.putBoolean(StringDecoder.decode(""), true);
                    EventLogger.logTimedEvent(StringDecoder.decode(""), null, null, StringDecoder.decode(""), null, null, null, null, 0L, 0L);
                }
            });
            builder.setShape(HighlightShape.ROUNDED_RECTANGLE);
            // The highlight is centred on the view and sized to match it, using the same window
            // rectangle as the decorations.
            builder.setHighlightRect(bubbleRect.centerX(), bubbleRect.centerY(), bubbleRect.width(), bubbleRect.height());
            builder.setOnHighlightClickListener(new OverlayPopup.OnHighlightClickListener() {
                @Override
                public void onClick(String tag) {
                    if (enabled) {
                        mainHandler.removeCallbacksAndMessages(null);
                        EventLogger.logEvent(StringDecoder.decode(""), null, null, null,
                                null,null, StringDecoder.decode(""), null);
                        if (!AccountHelper.checkLogin()) {
                            AccountHelper.startLogin(AppContextHolder.getContext(), StringDecoder.decode
                                    (""));
                        }
                    } else {
                        AnalysisParams params = new AnalysisParams();
                        params.source = StringDecoder.decode("");
                        params.scene = StringDecoder.decode("");

                        // Share mode 1 is moved to 2 before sharing; other modes are left as they
                        // are.
                        if (ShareMode.instance.getMode() == 1) {
                            ShareMode.instance.setMode(2);
                        }

                        // When the remote flag is on, only a toast is shown and the share flow is
                        // not launched.
                        if (RemoteConfig.isQuaternaryFlagOn()) {
                            ToastUtils2.show(context, R.string.et);
                        } else {
                            ShareHelper.launch(context, params, StringDecoder.decode(""), false);
                        }
                        EventLogger.logEvent(StringDecoder.decode(""),null,null,
                                StringDecoder.decode(""),StringDecoder.decode(""),null,null,null);
                    }
                }
            });
            // The overlay can be cancelled and closed by touches outside it.
            builder.applyDefaults();
            builder.setCancelable(true);
            builder.setOutsideTouchable(true);
            popup = builder.build();
            // The identity check stops a detached older overlay from clearing the reference to a
            // newer one.
            popup.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                    if (popup == view) {
                        popup = null;
                    }
                }
            });
            popup.show();
            // This check reads Analytics at call time rather than the cached enabled field.
            if (Analytics.instance.isEnabled()) {
                EventLogger.logShow(StringDecoder.decode(""), null, null);
            }
            // The delayed check is scheduled once per newly built overlay, because the early
            // return above skips reuse cases.
            scheduleDismissCheck();
            return popup;
        } else {
            // A non-Activity context gets null and no overlay is built or stored.
            return null;
        }
    }

    /**
     * Example: a view at window position (20, 50) that is 100 wide and 40 high gives Rect(20, 50,
     * 120, 90).
     */
    public static Rect getViewRect(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new Rect(location[0], location[1], location[0] + view
                .getWidth(), location[1] + view.getHeight());
    }

    /**
     * After the remote timeout, logs an event and starts login if the user is not logged in.
     * Nothing happens if enabled is false or if a click has cleared mainHandler first.
     */
    public static void scheduleDismissCheck() {
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isEnabled()) {
                    EventLogger.logEvent(StringDecoder.decode(""), null, null, null, null,
                            null, StringDecoder.decode(""), null);
                    if (!AccountHelper.checkLogin()) {
                        AccountHelper.startLogin(AppContextHolder.getContext(), StringDecoder.decode
                                (""));
                    }
                }
            }
        }, RemoteConfig.getTimeoutMillis());
    }
}
