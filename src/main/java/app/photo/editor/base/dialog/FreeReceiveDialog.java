/*
 * A bottom-anchored dialog offers two buttons, and each one reports an analytics event, calls the
 * optional Callback2 listener, dismisses the dialog and finishes the host activity. onViewCreated
 * picks the tip and button texts by login state and wires both buttons to the static handlers.
 * onFreeReceive shows a toast when logged in. For guests it first stores the current time in
 * shared prefs and turns SettingsHelper off. onGiveUp also tries to open a settings screen for the
 * app's own package. Views are looked up through a per-id cache that onDestroyView empties.
 */
package app.photo.editor.base.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.fenvolor.R;

import com.filter.camera.common.pref.CommonSharedPrefs;

import runtime.context.holder.AppHolder;

import java.util.LinkedHashMap;
import java.util.Map;

import app.editor.core.util.ToastUtils2;
import li.protect.strings.runtime.StringDecoder;
import li.app.main.feature.permission.AccountHelper;
import app.editor.core.main.analytics.EventReporter;
import app.core.main.ui.loader.settings.SettingsHelper;

/**
 * 底部弹窗：免费领取或放弃
 */
public final class FreeReceiveDialog extends DialogFragment {

    /**
     * Optional receiver of the confirm event; both handlers null-check it, so leaving it unset
     * only skips onConfirm.
     */
    public Callback2 listener;
    /**
     * View id to view lookups for the current hierarchy; emptied in onDestroyView so views of a
     * destroyed hierarchy are never returned after the view is recreated.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Order matters: the listener runs first, then the settings screen is started from the
     * still-live activity, and only then is the dialog dismissed and the activity finished; if the
     * fragment is detached, getActivity is null and those steps are skipped.
     */
    public static final void onGiveUp(FreeReceiveDialog this$0, View view) {
        Callback2 listener = this$0.listener;
        if (listener != null) {
            listener.onConfirm();
        }
        FragmentActivity requireActivity = this$0.getActivity();
        if (requireActivity != null) {
            this$0.openAppSettings(requireActivity);
        }
        // Dismissing with state loss allowed avoids the IllegalStateException a plain dismiss
        // would throw after the activity has saved its state.
        this$0.dismissAllowingStateLoss();
        Activity activity = this$0.getActivity();
        if (activity != null) {
            activity.finish();
        }
        String action;
        // The reported action differs by login state, while the rest of the report is the same as
        // in onFreeReceive.
        if (AccountHelper.checkLogin()) {
            action = StringDecoder.decode("");
        } else {
            action = StringDecoder.decode("");
        }
        EventReporter.report(StringDecoder.decode(""), null, null, StringDecoder.decode(""), null, null, null, null, null, null, action, null, null, null, null, null, null, 130038, null);
    }

    /**
     * Unlike onGiveUp, this reports the event before notifying the listener and dismissing, and it
     * never opens settings.
     */
    public static final void onFreeReceive(FreeReceiveDialog this$0, View view) {
        String action;
        if (AccountHelper.checkLogin()) {
            action = StringDecoder.decode("");
            ToastUtils2.show(this$0.getActivity(), this$0.getString(R.string.q4));
        } else {
            action = StringDecoder.decode("");
            // Guest path only: records the click time as epoch milliseconds under a prefs key,
            // then disables the setting before showing its toast.
            CommonSharedPrefs.putLong(StringDecoder.decode(""), AppHolder.getContext(), StringDecoder.decode(""), System.currentTimeMillis());
            SettingsHelper.setEnabled(false);
            ToastUtils2.show(this$0.getActivity(), this$0.getString(R.string.q3));
        }
        EventReporter.report(StringDecoder.decode(""), null, null, StringDecoder.decode(""), null, null, null, null, null, null, action, null, null, null, null, null, null, 130038, null);
        Callback2 listener = this$0.listener;
        if (listener != null) {
            listener.onConfirm();
        }
        this$0.dismissAllowingStateLoss();
        Activity activity = this$0.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }


    /**
     * The isAdded guard stops a second add of the same instance, which a transaction would reject;
     * a destroyed manager is skipped so a late call after the host is gone does nothing.
     */
    public final void showSafely(FragmentManager manager) {
        if (isAdded()) return;
        // 检查FragmentManager状态
        if (!manager.isDestroyed()) {
            addToTransaction(manager, StringDecoder.decode(""));
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context; the URI pairs a decoded
     * scheme with this app's package name, and any failure to start, such as no matching handler,
     * is swallowed so the caller's flow continues.
     */
    public final void openAppSettings(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(StringDecoder.decode(""));
        Uri uri = Uri.fromParts(StringDecoder.decode(""), context.getPackageName(), null);
        intent.setData(uri);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // 无法打开时忽略
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window styling: zero decor padding plus MATCH_PARENT width makes the sheet span the full
        // screen width, WRAP_CONTENT height with BOTTOM gravity pins it to the bottom, and the
        // transparent background lets the layout draw its own shape.
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            WindowManager.LayoutParams wlp = window.getAttributes();
            if (wlp != null) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                wlp.gravity = Gravity.BOTTOM;
                window.setAttributes(wlp);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        // attachToRoot is false because the DialogFragment attaches the returned view itself.
        return inflater.inflate(R.layout.f5, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getView is already set here, so findCachedView can resolve ids; tvTips, tvFreeReceive
        // and tvGiveUp must exist in the inflated layout, since the results are cast and used
        // without a null check.
        if (AccountHelper.checkLogin()) {
            ((TextView) findCachedView(com.filter.camera.lite.R.id.tvTips)).setText(getString(R.string.q2));
            ((TextView) findCachedView(com.filter.camera.lite.R.id.tvFreeReceive)).setText(getString(R.string.pz));
        } else {
            ((TextView) findCachedView(com.filter.camera.lite.R.id.tvTips)).setText(getString(R.string.q0));
            ((TextView) findCachedView(com.filter.camera.lite.R.id.tvFreeReceive)).setText(getString(R.string.py));
        }
        ((TextView) findCachedView(com.filter.camera.lite.R.id.tvFreeReceive)).setOnClickListener(given0 -> {
            onFreeReceive(this, given0);
        });
        ((TextView) findCachedView(com.filter.camera.lite.R.id.tvGiveUp)).setOnClickListener(given0 -> {
            onGiveUp(this, given0);
        });

    }

    /**
     * 添加到事务并以允许状态丢失的方式提交
     */
    public final void addToTransaction(FragmentManager fragmentManager, String tag) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Both buttons call onConfirm before the dialog is dismissed.
     */
    public interface Callback2 {
        void onConfirm();
    }

    public void clearViewCache() {
        viewCache.clear();
    }

    /**
     * A miss falls back to findViewById on the current view; null results, from no view yet or an
     * absent id, are not cached, so a later call retries.
     */
    public View findCachedView(int viewId) {
        View view = viewCache.get(viewId);
        if (view == null) {
            view = getView() == null ? null : getView().findViewById(viewId);
            if (view != null) {
                viewCache.put(viewId, view);
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the next onCreateView/onViewCreated cycle fills the cache from the
        // new hierarchy.
        clearViewCache();
    }
}
