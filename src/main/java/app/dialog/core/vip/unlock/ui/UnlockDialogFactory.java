/*
 * Builds the unlock dialog; each create call returns a new instance.
 */
package app.dialog.core.vip.unlock.ui;

public final class UnlockDialogFactory {
    private UnlockDialogFactory() {
    }

    public static UnlockDialog create() {
        return new UnlockDialog();
    }
}
