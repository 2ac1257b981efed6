/*
 * Handles a drag of the view's handing group layer. On down and up, that layer is reported to the
 * layer operation listener through onGroupDown and onGroupUp. Every move event in between is
 * passed to the view's handleTouch. Listener calls are skipped when no listener is set, but moves
 * are forwarded either way.
 */
package li.editor.core.widget.sticker.action;

import android.view.MotionEvent;

import li.editor.core.widget.sticker.LayerView;

public class GroupMoveHandler implements TouchActionHandler {
    @Override
    public void onDown(LayerView sticker, MotionEvent event) {
        if (sticker.getLayerOperationListener() != null) {
            sticker.getLayerOperationListener().onGroupDown(sticker.getHandingGroupLayer());
        }
    }

    @Override
    public void onMove(LayerView sticker, MotionEvent event) {
        sticker.handleTouch(event);
    }

    @Override
    public void onUp(LayerView sticker, MotionEvent event) {
        if (sticker.getLayerOperationListener() != null) {
            sticker.getLayerOperationListener().onGroupUp(sticker.getHandingGroupLayer());
        }
    }
}
