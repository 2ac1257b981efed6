/*
 * Shows a two-button dialog above an ad slot and logs analytics for the screen and each button.
 * onViewCreated wires the buttons, logs the screen, hides the status bar and then calls loadAd,
 * which builds one CameraController bound to the ad container and requests an ad. The yes button
 * finishes the host activity, while the other button only dismisses the dialog. useAltStyle
 * selects the event names as well as the request code. onDestroyView releases the loader and
 * empties the view cache.
 */
package feature.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import appbase.context.holder.AppContextHolder;

import cn.fenvolor.R;

import core.bar.immersive.Flags;
import core.bar.immersive.StatusBarController;
import li.protect.strings.runtime.StringDecoder;
import core.common.base.lib.analytics.EventLogger;
import core.common.base.lib.dialogs.BaseDialog;
import app.sdk.core.ads.loader.CameraController;
import core.common.base.lib.widget.config.AdUnits;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdConfirmDialogFragment extends BaseDialog {

    /**
     * Built on the first loadAd call, then released and set back to null in onDestroyView, so a
     * recreated view gets a loader tied to its own container.
     */
    public CameraController adLoader;

    public AdConfirmDialogFragment() {
        super();
    }

    public boolean useAltStyle;
    /**
     * Holds views found by findCachedView, keyed by id, and is cleared in onDestroyView so views
     * from a destroyed hierarchy are not handed out later.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    // Chosen when the ad is loaded, after the caller has set the style.
    public final int getRequestCode() {
        // True gives 108 and false gives 109; loadAd passes the same value as the request code and
        // to AdUnits.unitIdFor.
        return useAltStyle ? 108 : 109;
    }
    public static final Companion Companion;

    static {
        StringDecoder.decode("");
        Companion = new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public final AdConfirmDialogFragment newInstance() {
            return new AdConfirmDialogFragment();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final void setUseAltStyle(boolean z) {
        this.useAltStyle = z;
    }

    public static final void onYesClick(AdConfirmDialogFragment adConfirmDialogFragment, View view) {
        // getActivity() returns null once the fragment is detached, and in that case only the
        // event is logged.
        EventLogger.logEvent(StringDecoder.decode(adConfirmDialogFragment.useAltStyle ? "" : ""), null, null, null, null, null, null, null, null, null, null, null, null, StringDecoder.decode(""), null, null, null, 122878, null);
        Activity activity = adConfirmDialogFragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public static final void onThinkAgainClick(AdConfirmDialogFragment adConfirmDialogFragment, View view) {
        EventLogger.logEvent(StringDecoder.decode(adConfirmDialogFragment.useAltStyle ? "" : ""), null, null, null, null, null, null, null, null, null, null, null, null, StringDecoder.decode(""), null, null, null, 122878, null);
        // The state-loss variant lets the dismiss go through even after the activity has saved its
        // state, instead of throwing.
        adConfirmDialogFragment.dismissAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.f7;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) findCachedView(com.filter.camera.lite.R.id.tvYes)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                AdConfirmDialogFragment.onYesClick(AdConfirmDialogFragment.this, view2);
            }
        });
        ((TextView) findCachedView(com.filter.camera.lite.R.id.tvThinkAgain)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                AdConfirmDialogFragment.onThinkAgainClick(AdConfirmDialogFragment.this, view2);
            }
        });
        EventLogger.logScreen(StringDecoder.decode(this.useAltStyle ? "" : ""), null, null, null, null, null, null, null, null, null, null, null, 4094, null);
        // The flag and the animation setting only take effect at apply(), so apply() has to come
        // after them.
        StatusBarController statusBarController = StatusBarController.of(this);
        statusBarController.addFlag(Flags.FLAG_HIDE_BAR);
        statusBarController.setAnimated(false);
        statusBarController.apply();
        // Runs last because the ad container is looked up through getView(), which is only set
        // once the view exists.
        loadAd();
    }

    public final void loadAd() {
        // Later calls reuse the existing loader and only issue a new request.
        if (this.adLoader == null) {
            CameraController adLoader = new CameraController(AppContextHolder.getContext(), getRequestCode(), AdUnits.unitIdFor(getRequestCode()), CameraController.Mode.DEFAULT, (FrameLayout) findCachedView(com.filter.camera.lite.R.id.fl_ad_container));
            adLoader.setLoadListener(new AdLoadListener(this));
            adLoader.addListener(new CameraController.Listener() {
            });
            this.adLoader = adLoader;
        }
        CameraController adLoader2 = this.adLoader;
        if (adLoader2 != null) {
            adLoader2.requestAd(StringDecoder.decode(this.useAltStyle ? "" : ""));
        }
    }

    public View findCachedView(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            // Returns null if there is no view yet or the id is absent; misses are not cached, so
            // a later call searches again.
            if (view2 == null || (view = view2.findViewById(i)) == null) {
                return null;
            }
            map.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CameraController adLoader = this.adLoader;
        if (adLoader != null) {
            adLoader.release();
        }
        // Nulling after release makes the next loadAd build a fresh loader instead of reusing a
        // released one.
        this.adLoader = null;
        clearViewCache();
    }
}
