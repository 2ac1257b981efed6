package app.base.lib.core.dialog;

/** Callbacks of the result dialogs. */
public final class DialogCallbacks {
    private DialogCallbacks() {
    }

    /** Told when the free uses of a result are used up. */
    public interface ResultListener {
        void onQuotaExceeded();
    }
}
