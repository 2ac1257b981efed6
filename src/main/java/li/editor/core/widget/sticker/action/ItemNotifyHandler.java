/*
 * On up, reports the view's handing group layer through onItemAction rather than a group callback;
 * down and move are ignored, and with no listener set it does nothing.
 */
package li.editor.core.widget.sticker.action;

import android.view.MotionEvent;

import li.editor.core.widget.sticker.LayerView;

public class ItemNotifyHandler implements TouchActionHandler {
    @Override
    public void onDown(LayerView i, MotionEvent event) {
    }

    @Override
    public void onMove(LayerView i, MotionEvent event) {
    }

    @Override
    public void onUp(LayerView i, MotionEvent event) {
        if (i.getLayerOperationListener() != null) {
            i.getLayerOperationListener().onItemAction(i.getHandingGroupLayer());
        }
    }
}
