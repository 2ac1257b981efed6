/*
 * Bottom-anchored confirmation fragment with two text buttons. Each button dismisses the dialog,
 * allowing state loss, and then forwards the click to the listener set through
 * setThinkAgainListener or setLogoutListener, if there is one. onCreateView styles the dialog
 * window before inflating: no title, zero padding, full width, wrapped height, transparent
 * background, and no closing by back or outside touch. onViewCreated then wires the buttons
 * through a view cache keyed by id, which onDestroyView clears.
 */
package li.dwofo.idoelf.isajdi.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

import cn.fenvolor.R;


import java.util.LinkedHashMap;
import java.util.Map;

import li.protect.strings.runtime.StringDecoder;

public final class LogoutConfirmDialog extends DialogFragment {


    /**
     * Both listeners are optional, and with a null listener a tap only dismisses.
     */
    public View.OnClickListener thinkAgainListener;
    public View.OnClickListener logoutListener;

    public final void setThinkAgainListener(View.OnClickListener l) {
        thinkAgainListener = l;
    }

    public final void setLogoutListener(View.OnClickListener l) {
        logoutListener = l;
    }

    /**
     * Dismisses before calling the listener, and dismissAllowingStateLoss lets this run even after
     * the host's state has been saved.
     */
    public static void onThinkAgainClicked(LogoutConfirmDialog _this, View view) {
        _this.dismissAllowingStateLoss();
        View.OnClickListener listener = _this.thinkAgainListener;
        if (listener != null) { listener.onClick(view); }
    }

    /**
     * Same order as onThinkAgainClicked: dismiss first, then the optional logout listener.
     */
    public static void onLogoutClicked(LogoutConfirmDialog _this, View view) {
        _this.dismissAllowingStateLoss();
        View.OnClickListener listener = _this.logoutListener;
        if (listener != null) { listener.onClick(view); }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When getDialog or its window returns null, nothing is inflated and null is returned.
        final Dialog dialog = getDialog();
        View result = null;
        if (dialog != null) {
            // A window feature must be requested before the dialog gets its content, so title
            // removal happens here, ahead of inflation.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            final Window window = dialog.getWindow();
            if (window != null) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.windowAnimations = R.style.u;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.BOTTOM;
                // The transparent background and zero decor padding let the inflated layout's own
                // background reach the screen edges.
                window.setBackgroundDrawable(new ColorDrawable(0));
                dialog.getWindow().setAttributes((WindowManager.LayoutParams) lp);
                final Dialog dialog2 = getDialog();
                if (dialog2 != null) {
                    // Back press and outside taps cannot close the dialog, so it closes through
                    // the two buttons.
                    dialog2.setCancelable(false);
                }
                final Dialog dialog3 = getDialog();
                if (dialog3 != null) {
                    dialog3.setCanceledOnTouchOutside(false);
                }
                result = inflater.inflate(getLayoutId(), container, false);
            }
        }
        return result;
    }

    public final int getLayoutId() {
        return R.layout.f0;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // findCachedView can return null when the id is not in the view, hence the checks before
        // wiring.
        final TextView thinkAgainBtn = (TextView) this.findCachedView(R.id.tvThinkAgain);
        if (thinkAgainBtn != null) {
            thinkAgainBtn.setOnClickListener(v -> onThinkAgainClicked(LogoutConfirmDialog.this, v));
        }
        final TextView logoutBtn = (TextView) this.findCachedView(R.id.tvLogout);
        if (logoutBtn != null) {
            logoutBtn.setOnClickListener(v -> onLogoutClicked(LogoutConfirmDialog.this, v));
        }
    }

    // region ViewCache
    public Map<Integer, View> viewCache = new LinkedHashMap();
    public void clearViewCache() { viewCache.clear(); }
    public View findCachedView(@IdRes int res) {
        // computeIfAbsent stores nothing when the function returns null, so a missing id is
        // searched again on the next call instead of being cached as absent.
        return viewCache.computeIfAbsent(res, sid -> {
            View this$0 = getView();
            if (this$0 != null) {
                View view = this$0.findViewById(res);
                if (view != null) {
                    return view;
                }
            }
            return null;
        });
    }
    /**
     * Clearing drops views from the destroyed hierarchy, so a recreated view is looked up afresh
     * rather than served stale.
     */
    @Override
    public void onDestroyView() { super.onDestroyView(); clearViewCache(); }
    // endregion

    public static final class Companion {
        public Companion() {}

        /**
         * Returns a new fragment with no arguments; the listeners are set on it afterwards.
         */
        public final LogoutConfirmDialog newInstance() {
            final LogoutConfirmDialog fragment = new LogoutConfirmDialog();
            return fragment;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion Companion;

    static {
        StringDecoder.decode("");

        Companion = new Companion(null);
    }

}
