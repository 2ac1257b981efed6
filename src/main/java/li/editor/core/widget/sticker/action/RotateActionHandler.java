/*
 * Calls reset on the LayerView when the gesture ends; down and move do nothing, so the reset
 * happens once per completed touch.
 */
package li.editor.core.widget.sticker.action;

import android.view.MotionEvent;

import li.editor.core.widget.sticker.LayerView;

public class RotateActionHandler implements TouchActionHandler {
    @Override
    public void onDown(LayerView sticker, MotionEvent event) {
    }

    @Override
    public void onMove(LayerView iv, MotionEvent event) {
    }

    @Override
    public void onUp(LayerView iv, MotionEvent event) {
        iv.reset();
    }
}
