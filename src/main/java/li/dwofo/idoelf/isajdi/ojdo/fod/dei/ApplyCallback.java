/*
 * Handles the apply action of the unlock dialog that CutoutController.showSourceDialog opens. It
 * logs a click event, tagged with the module and page from the selection info that
 * CutoutController.init stored, then drops the item that was waiting on the dialog.
 */
package li.dwofo.idoelf.isajdi.ojdo.fod.dei;

import app.dialog.core.vip.unlock.ui.UnlockDialog;
import li.protect.strings.runtime.StringDecoder;
import app.editor.base.main.tracking.EventTracker;

/**
 * Registered as the dialog's apply listener. It holds no state of its own and reads everything
 * through CutoutController's static members.
 */
public final class ApplyCallback implements UnlockDialog.OnApplyListener {

    @Override
    public void onApply() {
        // getSelectedInfo is read fresh for each field, so a null info (before init or after
        // onDestroyed) sends null for both module and page rather than throwing.
        EventTracker.trackClick$default(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                CutoutController.getSelectedInfo() != null
                        ? CutoutController.getSelectedInfo().module
                        : null,
                null,
                null,
                StringDecoder.decode(""),
                CutoutController.getSelectedInfo() != null
                        ? CutoutController.getSelectedInfo().page
                        : null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                130864,
                null);

        // Runs after the event is logged. Clearing selectedItem means a later applyPendingItem
        // returns false, so the dialog's item is not applied.
        CutoutController.INSTANCE.clearSelection();
    }
}
