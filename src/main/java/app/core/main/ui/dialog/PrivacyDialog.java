/*
 * Shows a full-screen, non-cancelable privacy prompt whose continue, cancel and close controls
 * report an analytics event and then call back to the owner. Callers set `onContinue`, `onCancel`
 * and `descriptionBinder` before showing it, because the binder is only applied when the view is
 * created. Both cancel and close go to `onCancel`. Every button path ends in `dismissDialog`,
 * which drops all three callbacks, so at most one callback fires per showing. Views are looked up
 * through a per-view cache that is emptied whenever the view is destroyed.
 */
package app.core.main.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import li.protect.strings.runtime.StringDecoder;
import app.common.core.module.analytics.Analytics;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.context.holder.AppHolder;

public final class PrivacyDialog extends DialogFragment {
    public Function0<Unit> onContinue;
    public Function0<Unit> onCancel;
    /**
     * Receives the application context and the description TextView, which may be null if the
     * layout lacks it, so the owner can fill in the text.
     */
    public Function2<? super Context, ? super TextView, Unit> descriptionBinder;
    public Map<Integer, View> viewCache;

    public PrivacyDialog() {
        super();
        viewCache = new LinkedHashMap<>();
    }

    public static final void onCloseClicked(PrivacyDialog dialog, View view) {
        Analytics.logEvent(StringDecoder.decode(""), StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131068, null);
        // Close and cancel behave the same way: both call `onCancel` and then dismiss.
        Function0<Unit> it = dialog.onCancel;
        if (it != null) {
            it.invoke();
        }
        dialog.dismissDialog();
    }

    public static final void onCancelClicked(PrivacyDialog dialog, View view) {
        Analytics.logEvent(StringDecoder.decode(""), StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131068, null);
        Function0<Unit> it = dialog.onCancel;
        if (it != null) {
            it.invoke();
        }
        dialog.dismissDialog();
    }

    public static final void onContinueClicked(PrivacyDialog dialog, View view) {
        Analytics.logEvent(StringDecoder.decode(""), StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131068, null);
        Function0<Unit> it = dialog.onContinue;
        if (it != null) {
            it.invoke();
        }
        // Dismissing also clears the callbacks, so a second tap before the dialog goes away does
        // nothing.
        dialog.dismissDialog();
    }

    public final void setOnContinue(Function0<Unit> action) {
        this.onContinue = action;
    }

    public final void setDescriptionBinder(Function2<? super Context, ? super TextView, Unit> binder) {
        this.descriptionBinder = binder;
    }

    public final void showIn(FragmentActivity activity) {
        // Routes through the overridden `show`, so the show event is logged and failures are
        // caught.
        show(activity.getSupportFragmentManager(), StringDecoder.decode(""));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Removes the title bar and asks for a full-screen window that fills both dimensions,
            // is centered, has no dimming and has a transparent background.
            dialog.requestWindowFeature(1);
            Window window = dialog.getWindow();
            if (window != null) {
                window.addFlags(1024);
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = -1;
                attributes.height = -1;
                attributes.gravity = 17;
                window.setDimAmount(0.0f);
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            // Back presses and outside touches cannot close the dialog, so only the three controls
            // end it.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        return inflater.inflate(R.layout.game_play_change_face_privacy_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ConstraintLayout constraintLayout = (ConstraintLayout) findViewCached(R.id.privacy_layout);
        if (constraintLayout != null) {
            constraintLayout.setVisibility(View.VISIBLE);
        }
        // The binder is read only here, so setting it after the view exists has no effect.
        Function2<? super Context, ? super TextView, Unit> binder = this.descriptionBinder;
        if (binder != null) {
            binder.invoke(AppHolder.getContext(), (TextView) findViewCached(R.id.tv_desc));
        }
        TextView textView = (TextView) findViewCached(R.id.tv_continue);
        if (textView != null) {
            textView.setOnClickListener(clicked -> onContinueClicked(this, clicked));
        }
        TextView textView2 = (TextView) findViewCached(R.id.tv_cancel);
        if (textView2 != null) {
            textView2.setOnClickListener(clicked -> onCancelClicked(this, clicked));
        }
        FrameLayout frameLayout = (FrameLayout) findViewCached(R.id.fl_close);
        if (frameLayout != null) {
            frameLayout.setOnClickListener(clicked -> onCloseClicked(this, clicked));
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // The show event is logged before showing, so it is recorded even if `super.show`
            // throws, for example after state has been saved. The exception is printed instead of
            // being passed on.
            Analytics.logShow(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, 4094, null);
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setOnCancel(Function0<Unit> action) {
        this.onCancel = action;
    }

    public final void dismissDialog() {
        // Clearing the callbacks first means none of them can run again.
        // `dismissAllowingStateLoss` lets dismissal go ahead even after the activity state has
        // been saved.
        this.onCancel = null;
        this.onContinue = null;
        this.descriptionBinder = null;
        dismissAllowingStateLoss();
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }

    public View findViewCached(int resId) {
        // Only views that were found are cached; before the view exists, `getView` is null and the
        // method returns null without caching.
        View it = this.viewCache.get(resId);
        if (it == null) {
            View root = getView();
            View found = root == null ? null : root.findViewById(resId);
            if (found != null) {
                this.viewCache.put(resId, found);
                return found;
            }
            return null;
        }
        return it;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache stops views from the destroyed hierarchy from being returned once a
        // new view is created.
        clearViewCache();
    }
}
