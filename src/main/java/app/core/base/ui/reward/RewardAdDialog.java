/*
 * Shows a dialog offering a rewarded video. Tapping the watch button loads an ad through
 * ConfirmDialog while a progress view spins, and either outcome dismisses the dialog and runs
 * onWatchCallback. Callers set the callback and adEnabled before showing, since onViewCreated
 * already reports a show event whose second value depends on adEnabled. Views are looked up
 * through findCachedView, whose map lives until onDestroyView. That method also releases the ad
 * slot through confirmDialog and stops the animation. Instances come from FACTORY.create().
 */
package app.core.base.ui.reward;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.core.base.toast.ToastUtils;
import li.protect.strings.runtime.StringDecoder;
import app.core.base.ui.ads.AdSlots;
import app.sdk.core.ads.loader.ConfirmDialog;
import app.core.base.ui.dialogs.BaseDialog;
import app.core.base.ui.helper.ClickGuard;
import app.core.base.ui.report.EventReporter;

import cn.fenvolor.R;

import com.filter.camera.lite.R.id;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import fenvolor.AnimationView;
import fenvolor.PromoView;

public final class RewardAdDialog extends BaseDialog {

    /**
     * The same tag is used to register, load and release the ad slot.
     */
    public final String sourceTag = StringDecoder.decode("");
    /**
     * Created on the first watch tap and reused by later taps.
     */
    public ConfirmDialog confirmDialog;

    public boolean closedByUser;
    public boolean adEnabled;

    public Function0<Unit> onWatchCallback;

    // Views looked up by id, cleared when the view is destroyed
    public Map<Integer, View> viewCache;

    public RewardAdDialog() {
        super();
        viewCache = new LinkedHashMap<>();
    }

    /**
     * Static accessor for the callback; it returns null when none was set.
     */
    public static final Function0 getOnWatchCallback(RewardAdDialog dialog) {
        return dialog.onWatchCallback;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fa;
    }
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        // Paired with the release call in onDestroyView.
        AdSlots.register(sourceTag);

        ((TextView) findCachedView(id.tvReWardWatchAD)).setOnClickListener(v -> onWatchAdClicked(this, v));
        ((ImageView) findCachedView(id.ivClose)).setOnClickListener(v -> onCloseClicked(this, v));

        // Below API 26 a static background image is shown and the animation view is hidden. From
        // API 26 on, the animation plays from the raw resource, with its image assets read from a
        // decoded folder.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            ImageView fixBkgView = (ImageView) findCachedView(id.fixBkg);
            if (fixBkgView != null) {
                fixBkgView.setVisibility(View.VISIBLE);
            }
            AnimationView lottieView = (AnimationView) findCachedView(id.lottie_view);
            if (lottieView != null) {
                lottieView.setVisibility(View.INVISIBLE);
            }
        } else {
            AnimationView lottieView = (AnimationView) findCachedView(id.lottie_view);
            if (lottieView != null) {
                lottieView.setImageAssetsFolder(StringDecoder.decode(""));
                lottieView.setAnimation(R.raw.r);
                lottieView.setInterruptWaitTime(1500);

                // The check avoids restarting an animation that is already playing.
                if (!lottieView.isAnimating()) {
                    lottieView.playAnimation();
                }
            }
        }

        setDialogListener(new BaseDialog.DialogListener() {
            @Override
            public void onDismiss() {
                BaseDialog.DialogListener.DefaultImpls.onDismiss(this);
            }

            @Override
            public void onCancel() {
                // Cancelling records a click event, while plain dismissal keeps the default
                // behaviour.
                trackEvent(StringDecoder.decode(""));
            }
        });

        // Trailing nulls are left to the reporter's defaults, selected by the bit mask
        EventReporter.reportShow(
                StringDecoder.decode(""),
                adEnabled ? StringDecoder.decode("") : StringDecoder.decode(""),
                null, null, null, null, null, null, null, null, null, null,
                4092, null
        );
    }

    public static final void onWatchAdClicked(RewardAdDialog dialog, View view) {
        // ClickGuard drops rapid repeat taps, so a burst of taps starts one ad load and records
        // one event.
        if (!ClickGuard.canClick()) {
            return;
        }
        dialog.loadRewardAd();
        dialog.trackEvent(StringDecoder.decode(""));
    }

    public static final void onCloseClicked(RewardAdDialog dialog, View view) {
        // Dismissal allows state loss, so closing after the host has saved its state does not
        // throw for that reason.
        dialog.dismissAllowingStateLoss();
        dialog.trackEvent(StringDecoder.decode(""));
    }

    @Override
    public void show(FragmentManager fragmentManager, String str) {
        try {
            // Adds the dialog with a commit that allows state loss. Any exception from the
            // transaction is ignored, and the dialog is then not shown.
            fragmentManager.beginTransaction()
                    .add(this, str)
                    .commitAllowingStateLoss();
        } catch (Exception unused) {
        }
    }

    public final void loadRewardAd() {
        FragmentActivity context = this.getActivity();
        // Without an attached activity there is no context for the ad, so nothing is loaded and
        // the spinner is not started.
        if (context == null) {
            return;
        }

        ((PromoView) this.findCachedView(id.circle_progress_bar)).startLoading();

        if (this.confirmDialog == null) {
            this.confirmDialog = new ConfirmDialog();
        }

        // init runs on every tap with a new callback bound to this dialog. Both outcomes stop the
        // spinner, dismiss the dialog and run onWatchCallback, and failure also shows a toast.
        confirmDialog.init(context, new ConfirmDialog.Callback() {
            @Override
            public void onSuccess() {
                ((PromoView) findCachedView(id.circle_progress_bar)).stopLoading();
                dismissAllowingStateLoss();
                if (onWatchCallback != null) {
                    onWatchCallback.invoke();
                }
            }
            @Override
            public void onFailure() {
                ((PromoView) findCachedView(id.circle_progress_bar)).stopLoading();
                dismissAllowingStateLoss();
                if (onWatchCallback != null) {
                    onWatchCallback.invoke();
                }

                ToastUtils.show(context, R.string.a4m);
            }
        });
        // The request uses the same sourceTag that onViewCreated registered.
        this.confirmDialog.load(StringDecoder.decode(""), this.sourceTag);
    }

    @Override
    public boolean canDismiss() {
        // Dismissal is reported as not allowed while the progress view is loading an ad.
        return !((PromoView) this.findCachedView(id.circle_progress_bar)).isLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (!this.closedByUser) {
            this.trackEvent(StringDecoder.decode(""));
        }

        if (confirmDialog != null) {
            confirmDialog.release(this.sourceTag);
        }

        AnimationView lottie = ((AnimationView) this.findCachedView(id.lottie_view));
        if (lottie != null && lottie.isAnimating()) {
            AnimationView animationView = (AnimationView) this.findCachedView(id.lottie_view);
            if (animationView != null) {
                animationView.cancelAnimation();
            }
        }

        // Clearing the cache comes last because the lookups above still read from it.
        this.clearViewCache();
    }

    /**
     * Every click event shares the decoded first value and the second value chosen by adEnabled;
     * only the event argument varies.
     */
    public final void trackEvent(String event) {
        // Trailing nulls are left to the reporter's defaults, selected by the bit mask
        EventReporter.reportClick(
                StringDecoder.decode(""),
                adEnabled ? StringDecoder.decode("") : StringDecoder.decode(""),
                null, null, null, null, null, null, null, null, null, null, null,
                event,
                null, null, null,
                122876, null
        );
    }

    public final void setOnWatchCallback(Function0<Unit> onWatchCallback) {
        this.onWatchCallback = onWatchCallback;
    }

    public final void setAdEnabled(boolean adEnabled) {
        this.adEnabled = adEnabled;
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    /**
     * A hit returns the cached view. A miss searches the root view and caches only views it finds,
     * so a missing id or a null root returns null and is looked up again on the next call.
     */
    public View findCachedView(int viewId) {
        Map<Integer, View> viewCache = this.viewCache;
        View view = viewCache.get(viewId);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(viewId);
                if (view != null) {
                    viewCache.put(viewId, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    public final static class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Each call returns a new dialog with an empty view cache and no callback.
         */
        public final RewardAdDialog create() {
            return new RewardAdDialog();
        }
    }

    public final static Factory FACTORY;

    static {
        StringDecoder.decode("");

        FACTORY = new RewardAdDialog.Factory(null);

    }
}
