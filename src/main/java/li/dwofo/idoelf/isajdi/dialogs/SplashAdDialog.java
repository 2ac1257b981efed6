/*
 * Non-cancelable dialog that plays a waiting animation while an ad preloads, then requests and
 * shows that ad. The constructor starts preloading, and show schedules two handler messages:
 * LOADING reveals the loading view after a remotely configured delay, and HIDE calls finishLoading
 * after an extra ad-wait period. A tap on the animation can end the wait early. finishLoading runs
 * once and calls requestAd, whose listeners either close the dialog and run the queued ad, or open
 * an exit dialog after a failure or a rewarded view.
 */
package li.dwofo.idoelf.isajdi.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.airbnb.lottie.LottieAnimationView;

import adkit.api.AdTypes;

import mediation.sdk.ad.listener.AdEventListener;
import mediation.sdk.ad.listener.AdResult;
import mediation.sdk.ad.listener.reward.RewardItem;
import mediation.sdk.ad.listener.reward.RewardListener;

import mediation.sdk.ad.manager.AdManager;

import app.analytics.core.events.ActionEvent;
import app.analytics.core.events.DurationEvent;
import app.feature.core.base.BaseDialog;
import li.protect.strings.runtime.StringDecoder;
import app.sdk.core.ads.loader.AdLoaderKt;
import app.feature.core.main.ads.AdParams;
import app.photo.editor.core.config.RemoteConfig;
import app.feature.core.main.exit.ExitDialog;
import app.ui.core.ext.ViewClickKt;

import cn.fenvolor.R;

/**
 * 用于广告加载的 Dialog
 */
public final class SplashAdDialog extends BaseDialog {

    /**
     * Shared by all instances; while it is true, AdController.handleAd queues incoming ads instead
     * of showing them, and the close paths and showAdAndClear reset it to false.
     */
    public static boolean adShowing = false;

    /**
     * Placement id that requestAd passes to showAd.
     */
    public static final String pageId = StringDecoder.decode("");

    public static final AdController controller = new AdController(null);

    /**
     * Set once by finishLoading; after that the loading view is not shown again and any further
     * finishLoading call returns at once.
     */
    public boolean loaded;

    /**
     * Set by the reward callback; onAdDismissed uses it to choose between closing with the queued
     * ad and opening the exit dialog.
     */
    public boolean adWatched;
    /**
     * Holds at most one waiting ad, and a later handleAd call made while adShowing is true
     * overwrites it.
     */
    public static AdTypes.Ad adCallback;

    /**
     * Set in show; reportElapsedTime subtracts it from the current time.
     */
    public long showStartTime;

    public View loadingView;
    public LottieAnimationView animationView;
    /**
     * Main-looper handler for the two timed messages scheduled in show; returning true marks each
     * message as handled.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        switch (msg.what) {
            case HIDE:
                finishLoading();
                break;
            case LOADING:
                showLoadingView();
                break;
        }
        return true;
    });

    public SplashAdDialog(Context context) {
        super(context);
        setContentView(R.layout.f8);
        loadingView = findViewById(R.id.ue);
        animationView = (LottieAnimationView) findViewById(R.id.a84);

        // Neither back nor outside taps close the dialog; the loading-view tap, the ad callbacks
        // and the exit-dialog path do.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        animationView.setAnimation(StringDecoder.decode(""));
        animationView.playAnimation();
        // Tapping the animation reports an event and ends the wait early through finishLoading.
        ViewClickKt.setOnSingleClick(
                animationView,
                0L,
                new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View view) {
                        ActionEvent report = new ActionEvent();
                        report.setName(StringDecoder.decode(""));
                        report.setValue(StringDecoder.decode(""));
                        report.build().report();
                        onAnimationClicked(SplashAdDialog.this);
                        return Unit.INSTANCE;
                    }
                }, 1, null
        );

        // Tapping the loading view acts as close: it clears adShowing, runs any queued ad, reports
        // an event, then dismisses and stops the animation.
        ViewClickKt.setOnSingleClick(
                loadingView,
                0L,
                new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View s) {
                        controller.setAdShowing(false);
                        onCloseShowAd(SplashAdDialog.this);
                        ActionEvent report = new ActionEvent();
                        report.setName(StringDecoder.decode(""));
                        report.setValue(StringDecoder.decode(""));
                        report.build().report();
                        dismiss();
                        animationView.cancelAnimation();
                        return Unit.INSTANCE;
                    }
                }, 1, null
        );

        // Both the dismiss and the cancel paths report the time since show.
        setOnDismissListener(di -> onDialogDismissed(SplashAdDialog.this, di));
        setOnCancelListener(di -> onCancelReport(SplashAdDialog.this, di));


        final String placement = StringDecoder.decode("");
        final String appKey = AdParams.Companion.getAppKey();
        final String userId = AdParams.Companion.getUserId();
        // Preloading starts at construction so the ad can be ready when finishLoading asks for it;
        // a null user id is sent as an empty string.
        AdManager.preloadAd(AdManager.INSTANCE, placement, appKey, userId == null ? "" : userId, StringDecoder.decode(""), AdParams.Companion.getExtras(), null, null, 96, null);
    }

    public static boolean isAdShowing() {
        return adShowing;
    }

    public static void setAdShowing(boolean adShowing) {
        SplashAdDialog.adShowing = adShowing;
    }

    public static void setAdCallback(AdTypes.Ad adCallback) {
        SplashAdDialog.adCallback = adCallback;
    }

    public static void onDialogDismissed(SplashAdDialog _this, DialogInterface di) {
        _this.reportElapsedTime();
    }

    public static void onCancelReport(SplashAdDialog _this, DialogInterface di) {
        _this.reportElapsedTime();
    }

    public static void onAnimationClicked(SplashAdDialog _this) {
        _this.finishLoading();
    }

    public static void onCloseShowAd(SplashAdDialog _this) {
        _this.showAdAndClear();
    }

    public static void onShowExitDialog(SplashAdDialog _this) {
        _this.showExitDialog();
    }

    public static void setAdWatched(SplashAdDialog _this, boolean isWatched) {
        _this.adWatched = isWatched;
    }

    public static boolean isAdWatched(SplashAdDialog _this) {
        return _this.adWatched;
    }

    public static LottieAnimationView getAnimationView(SplashAdDialog _this) {
        return _this.animationView;
    }

    /**
     * adShowing is cleared before the queued ad is shown, and the slot is nulled afterwards so
     * that ad runs once; with nothing queued, only the flag is reset.
     */
    public final void showAdAndClear() {
        adShowing = false;
        if (adCallback != null) {
            adCallback.showAd();
        }
        adCallback = null;
    }

    public final void reportElapsedTime() {
        // Milliseconds since show, narrowed to int for the duration field; for example, shown at
        // 1000 and dismissed at 4500 gives 3500.
        final long elapsedTime = System.currentTimeMillis() - showStartTime;
        final DurationEvent report = new DurationEvent();
        report.setName(StringDecoder.decode(""));
        report.setDuration((int) elapsedTime);
        report.build().report();
    }

    public final void showLoadingView() {
        // Once loading has finished, a late LOADING message must not bring the view back.
        if (loaded) {
            return;
        }
        loadingView.setVisibility(View.VISIBLE);
    }

    public final void showExitDialog() {
        // Pending LOADING and HIDE messages are removed so neither one fires against the dismissed
        // dialog.
        handler.removeCallbacksAndMessages(null);
        dismiss();
        final DurationEvent report = new DurationEvent();
        report.setName(StringDecoder.decode(""));
        report.build().report();
        final Dialog exitDialog = new ExitDialog(getContext(),
                false,
                1,
                false,
                ReportAction.INSTANCE,
                ShowAdAction.INSTANCE,
                null,
                null,
                202,
                null);
        // Either way of closing the exit dialog then releases the queued ad and clears adShowing.
        exitDialog.setOnDismissListener(di -> showAdAndClear());
        exitDialog.setOnCancelListener(di -> showAdAndClear());
        exitDialog.show();
    }

    /**
     * 结束等待并请求展示广告
     */
    public final void finishLoading() {
        // This guard makes the rest run once, whether it is reached by the HIDE message or by the
        // animation tap.
        if (loaded) {
            return;
        }
        loaded = true;
        loadingView.setVisibility(View.GONE);
        resetAnimation();

        requestAd();
    }

    public final void requestAd() {
        final String appKey = AdParams.Companion.getAppKey();
        final String userId = AdParams.Companion.getUserId();
        AdLoaderKt.showAd(AdManager.INSTANCE,
                pageId, appKey,
                userId == null ? "" : userId,
                StringDecoder.decode(""),
                AdParams.Companion.getExtras(),
                null,
                new AdEventListener() {
                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdDismissed() {
                        // Dismissed without a reward, the dialog closes and runs the queued ad;
                        // with a reward, it goes to the exit dialog, whose closing runs the queued
                        // ad instead.
                        if (!isAdWatched(SplashAdDialog.this)) {
                            controller.setAdShowing(false);
                            SplashAdDialog.this.dismiss();
                            onCloseShowAd(SplashAdDialog.this);
                        } else {
                            onShowExitDialog(SplashAdDialog.this);
                        }
                    }

                    @Override
                    public void onAdImpression() {
                    }

                    @Override
                    public void onAdFailed(AdResult result) {
                        // A failed ad also leads to the exit dialog rather than to a plain close.
                        onShowExitDialog(SplashAdDialog.this);
                    }
                }, new RewardListener() {
                    @Override
                    public void onRewarded(RewardItem reward) {
                        setAdWatched(SplashAdDialog.this, true);
                    }
                }, 32, null);
    }

    /**
     * Stops the current playback, switches to another animation asset and starts it from the
     * beginning.
     */
    public final void resetAnimation() {
        animationView.cancelAnimation();
        animationView.setAnimation(StringDecoder.decode(""));
        animationView.playAnimation();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Drops both timers when the dialog stops, so they cannot fire after it has left the
        // screen.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void show() {
        super.show();
        showStartTime = System.currentTimeMillis();

        // Both delays are in seconds and converted to milliseconds; for example, a value of 2 with
        // an ad wait of 5 schedules LOADING at 2000 ms and HIDE at 7000 ms.
        final int loadingTimeInSeconds = RemoteConfig.getClampedMode();
        handler.sendEmptyMessageDelayed(LOADING, loadingTimeInSeconds * 1000);

        final int hidingTimeInSeconds = loadingTimeInSeconds + RemoteConfig.getAdWaitSeconds();
        handler.sendEmptyMessageDelayed(HIDE, hidingTimeInSeconds * 1000);
    }

    private static final int HIDE = 401;
    private static final int LOADING = 400;

    /**
     * Exposes SplashAdDialog's static adShowing flag and adCallback slot as an ad handler, keeping
     * no state of its own besides pending.
     */
    public static final class AdController implements AdTypes.AdHandler {
        public boolean pending;

        public AdController() {
        }

        public final void setPending(boolean pending) {
            this.pending = pending;
        }

        public final boolean isPending() {
            return pending;
        }

        public final void setAdShowing(boolean isAdShowing) {
            SplashAdDialog.setAdShowing(isAdShowing);
        }

        public final boolean isAdShowing() {
            return SplashAdDialog.isAdShowing();
        }

        public final void setAdCallback(AdTypes.Ad ad) {
            SplashAdDialog.setAdCallback(ad);
        }

        /**
         * 处理广告展示，如果正在显示其他广告，则将此广告设置为广告成功后回调
         *
         * @param ad 待展示广告
         */
        @Override
        public void handleAd(AdTypes.Ad ad) {
            // An ad that arrives while nothing is showing is shown at once; otherwise it replaces
            // any earlier queued ad and waits for showAdAndClear.
            if (!isAdShowing()) {
                ad.showAd();
            } else {
                setAdCallback(ad);
            }
        }

        public AdController(DefaultConstructorMarker marker) {
            this();
        }
    }
}
