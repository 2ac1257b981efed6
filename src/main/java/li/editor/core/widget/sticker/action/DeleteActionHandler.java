/*
 * Touch handler that reacts only to the up event, where it calls deleteSelected on the given
 * LayerView; down and move do nothing.
 */
package li.editor.core.widget.sticker.action;

import android.view.MotionEvent;

import li.editor.core.widget.sticker.LayerView;

public class DeleteActionHandler implements TouchActionHandler {
    @Override
    public void onDown(LayerView sv, MotionEvent evt) {
    }

    @Override
    public void onMove(LayerView sv, MotionEvent evt) {
    }

    @Override
    public void onUp(LayerView sv, MotionEvent evt) {
        sv.deleteSelected();
    }
}
