/*
 * Offers the user a choice between watching a video and subscribing, and preloads an ad into a
 * frame inside the dialog. Callers set the two Function0 listeners before the dialog is shown.
 * Each option dismisses the dialog first and then runs its listener if one is set. The dialog is
 * sized like the rating dialog, and the back key closes it without a cancel. Views are looked up
 * through a per-fragment cache that is cleared when the view is destroyed.
 */
package app.filter.core.module.feedback.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.filter.camera.lite.R;

import java.util.LinkedHashMap;
import java.util.Map;

import app.filter.core.util.DensityUtil;
import li.protect.strings.runtime.StringDecoder;
import app.sdk.core.ads.loader.CameraController;
import core.common.base.lib.widget.config.AdUnits;
import core.common.base.lib.analytics.EventLogger;

public final class WatchVideoDialogFragment extends DialogFragment {

    /**
     * Run after the dialog is dismissed when the watch-video row is tapped. If it is null, the tap
     * only dismisses.
     */
    public Function0<Unit> watchVideoListener;
    /**
     * Run after the dialog is dismissed when the subscribe row is tapped. That row is hidden in
     * onViewCreated, though.
     */
    public Function0<Unit> subscribeListener;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * If this field is still null when the view is created, a new controller is built for that one
     * load.
     */
    public CameraController adHelper;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(STYLE_NO_TITLE);
        }
        Dialog dialog1 = getDialog();
        if (dialog1 != null) {
            Window window = dialog1.getWindow();
            if (window != null) {
                int padding = (int) DensityUtil.dpToPx(window.getContext(), 30f);
                window.getDecorView().setPadding(padding, 0, padding, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.CENTER;
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            // The listener returns true for every key, so all key events are consumed. Only the
            // back key dismisses, and no cancel callback runs.
            dialog2.setOnKeyListener((dialogInterface, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismissAllowingStateLoss();
                }
                return true;
            });
        }
        return inflater.inflate(cn.fenvolor.R.layout.fs, container, false);
    }

    public final void setSubscribeListener(Function0<Unit> subscribeListener) {
        this.subscribeListener = subscribeListener;
    }

    public final void setWatchVideoListener(Function0<Unit> watchVideoListener) {
        this.watchVideoListener = watchVideoListener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((FrameLayout) findCachedView(R.id.shot_ad_view)).setVisibility(View.VISIBLE);
        ((LinearLayout) findCachedView(R.id.ll_subscribe)).setVisibility(View.GONE);
        int padding = (int) DensityUtil.dpToPx(view.getContext(), 20f);
        // The 20dp top margin is applied only when the row's layout params are ConstraintLayout
        // params. Any other parent leaves the margin unchanged.
        ViewGroup.LayoutParams layoutParams = ((RelativeLayout) findCachedView(R.id.ll_watch_video)).getLayoutParams();
        ViewGroup.MarginLayoutParams params;
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            params = (ConstraintLayout.LayoutParams) layoutParams;
        } else {
            params = null;
        }
        if (params != null) {
            params.topMargin = padding;
        }
        // When the field is unset, a new controller is built that loads into the ad frame made
        // visible above. The value 63 is passed both directly and to AdUnits for the unit id. The
        // new controller is not stored, so each view creation builds another one.
        CameraController adHelper = this.adHelper;
        (adHelper == null
                ? new CameraController(
                        view.getContext(),
                        63,
                        AdUnits.getAdUnitId(63),
                        CameraController.CodecTable.Default,
                        (FrameLayout) findCachedView(R.id.shot_ad_view))
                : adHelper).load();
        EventLogger.logPageView(StringDecoder.decode(""), null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, 65534, null);
        ((LinearLayout) findCachedView(R.id.ll_subscribe)).setOnClickListener(v -> {
            // Dismissing before invoking the listener means the dialog is already closing when the
            // listener runs, for example when it opens another screen.
            dismissAllowingStateLoss();
            Function0<Unit> listener = subscribeListener;
            if (listener != null) {
                listener.invoke();
            }
        });
        ((RelativeLayout) findCachedView(R.id.ll_watch_video)).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            Function0<Unit> listener = watchVideoListener;
            if (listener != null) {
                listener.invoke();
            }
        });
        ((ImageView) findCachedView(R.id.iv_close)).setOnClickListener(v -> dismissAllowingStateLoss());
    }

    public void clearViews() {
        viewCache.clear();
    }

    public View findCachedView(int id) {
        // It returns the cached view when there is one. Otherwise it searches the view root and
        // caches only views that are found, so it returns null before the view exists or after it
        // is destroyed.
        Map<Integer, View> viewCache = this.viewCache;
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    viewCache.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache after the view is destroyed stops views from the old hierarchy being
        // returned if the view is recreated.
        clearViews();
    }
}
