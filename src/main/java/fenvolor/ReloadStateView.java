/*
 * Builds a vertical, centred message line and a reload label in code, then maps a list state to
 * the message text and to whether the reload label shows. The two setLayoutState overloads take
 * different enums: the LayoutState one also hides the whole view for CONTENT, while the State one
 * leaves visibility alone. A click on the reload label calls the listener that was set last, if
 * there is one.
 */
package fenvolor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenvolor.R;

/**
 * Stands in for a list that could not be shown: "nothing here" when empty, or an error with a
 * reload button that calls the reload listener.
 */
public class ReloadStateView extends LinearLayout {
    private final TextView message;
    private final TextView reload;
    private ReloadListener listener;

    public enum State {
        ERROR,
        EMPTY,
        LOADING
    }

    public ReloadStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        message = new TextView(context);
        addView(message);
        reload = new TextView(context);
        reload.setId(R.id.tv_reload);
        reload.setText(R.string.reload);
        // The listener is read at click time, so it can be set or replaced after construction.
        reload.setOnClickListener(v -> {
            if (listener != null) {
                listener.onReload();
            }
        });
        addView(reload);
    }

    /** The states a list's loading takes; CONTENT hides the view. */
    public enum LayoutState {
        LOADING,
        CONTENT,
        EMPTY,
        ERROR,
        NO_NETWORK
    }

    public void setLayoutState(LayoutState state) {
        setVisibility(state == LayoutState.CONTENT ? GONE : VISIBLE);
        // Any state not matched earlier falls to the load-failed text. That covers ERROR, and also
        // CONTENT, although the view is gone then.
        message.setText(state == LayoutState.NO_NETWORK ? R.string.no_network : state == LayoutState.LOADING ? R.string.loading
                : state == LayoutState.EMPTY ? R.string.list_empty : R.string.load_failed);
        reload.setVisibility(state == LayoutState.ERROR || state == LayoutState.NO_NETWORK ? VISIBLE : GONE);
    }

    public void setReloadOnclickListener(ReloadListener listener) {
        this.listener = listener;
    }

    public void setLayoutState(State state) {
        // Unlike the LayoutState overload, this one leaves the view's own visibility to the
        // caller.
        message.setText(state == State.ERROR ? R.string.load_failed : state == State.LOADING ? R.string.loading : R.string.list_empty);
        reload.setVisibility(state == State.ERROR ? VISIBLE : GONE);
    }

    public interface ReloadListener {
        void onReload();
    }

    public interface OnReloadListener extends ReloadListener {
    }

    public interface OnReloadClickListener extends ReloadListener {
    }
}
