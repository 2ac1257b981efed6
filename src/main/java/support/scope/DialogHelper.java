package support.scope;

// Makes and hides dialog wrappers.
public final class DialogHelper {
    private DialogHelper() {
    }

    public static DialogWrapper create() {
        return new DialogWrapper();
    }

    public static void hide(DialogWrapper wrapper, Runnable onHidden) {
        if (wrapper.isShowing()) {
            wrapper.dialog.dismiss();
        }
        if (onHidden != null) {
            onHidden.run();
        }
    }

    /** hide() with its defaults: bit 1 of mask leaves out onHidden. */
    public static void hide(DialogWrapper wrapper, Runnable onHidden, int mask, Object marker) {
        hide(wrapper, (mask & 1) != 0 ? null : onHidden);
    }
}
