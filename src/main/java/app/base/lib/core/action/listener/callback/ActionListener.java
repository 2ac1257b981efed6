package app.base.lib.core.action.listener.callback;

/** Told which action the user picked in a dialog (-1: closed). */
public interface ActionListener {
    void onActionSelected(int action);
}
