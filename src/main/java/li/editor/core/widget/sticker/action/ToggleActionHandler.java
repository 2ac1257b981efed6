/*
 * Calls toggleMode on the LayerView once per completed touch, on the up event; down and move
 * events are ignored.
 */
package li.editor.core.widget.sticker.action;

import android.view.MotionEvent;

import li.editor.core.widget.sticker.LayerView;

public class ToggleActionHandler implements TouchActionHandler {
    @Override
    public void onDown(LayerView sticker, MotionEvent event) {
    }

    @Override
    public void onMove(LayerView sticker, MotionEvent event) {
    }

    @Override
    public void onUp(LayerView sticker, MotionEvent event) {
        sticker.toggleMode();
    }
}
