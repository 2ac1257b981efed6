/*
 * Callback contract for a touch gesture: each implementation receives the LayerView and the
 * MotionEvent at down, move and up.
 */
package li.editor.core.widget.sticker.action;

import android.view.MotionEvent;

import li.editor.core.widget.sticker.LayerView;

public interface TouchActionHandler {
    void onDown(LayerView sv, MotionEvent evt);

    void onMove(LayerView sv, MotionEvent evt);

    void onUp(LayerView sv, MotionEvent evt);
}
