/*
 * Single-method callback interface whose onCancel takes no arguments and returns nothing.
 */
package li.dwofo.idoelf.isajdi.dialogs;

public interface CancelCallback {
    void onCancel();
}
