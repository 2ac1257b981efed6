/*
 * Tests LayerView's corner icons with one 100 x 100 green sticker on a 400 x 400 canvas, using the
 * touch helpers from LayerEditingTest. With the default icons, the corners lock, zoom and rotate,
 * straighten, and delete the sticker. After setIcons(true) the corners report group events to a
 * LayerOperationListener instead. Recorder writes each callback as a short word so whole sequences
 * can be asserted as strings.
 */
package li.editor.core.widget.sticker.action;

import static app.editor.image.core.layer.item.LayerEditingTest.canvasOnScreen;
import static app.editor.image.core.layer.item.LayerEditingTest.solid;
import static app.editor.image.core.layer.item.LayerEditingTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.PointF;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import app.editor.core.main.model.StickerInfo;
import app.editor.image.core.layer.item.CompositeBitmapSticker;
import app.editor.image.core.layer.item.TransformableItem;
import li.editor.core.widget.sticker.LayerView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerActionsTest {

    // The sticker sits at 150..250 in a 400 x 400 view, so its corners carry the icons.
    static void tap(LayerView view, float x, float y) {
        // A down and an up at the same point, with no move between them, act as a tap on whatever
        // icon lies there.
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    static CompositeBitmapSticker sticker(LayerView view) {
        // Each test adds exactly one sticker, so a tap at a corner reaches that sticker's icon and
        // no other layer.
        CompositeBitmapSticker sticker = new CompositeBitmapSticker(new StickerInfo(), solid(100, 100, Color.GREEN));
        view.addLayer(sticker);
        return sticker;
    }

    @Test
    public void cornerIconsDeleteLockStraightenAndZoom() {
        LayerView view = canvasOnScreen();
        List<String> events = new ArrayList<>();
        view.setLayerOperationListener(new Recorder(events));
        CompositeBitmapSticker sticker = sticker(view);

        // A tap at the top-right corner locks the sticker, so the later drag from its center to
        // (300, 300) leaves the mapped center at (200, 200).
        tap(view, 250, 150);
        assertTrue(sticker.isLocked());
        touch(view, MotionEvent.ACTION_DOWN, 200, 200);
        touch(view, MotionEvent.ACTION_MOVE, 300, 300);
        touch(view, MotionEvent.ACTION_UP, 300, 300);
        assertEquals(new PointF(200, 200), sticker.getMappedCenter());
        // A second tap on the same corner unlocks it.
        tap(view, 250, 150);
        assertFalse(sticker.isLocked());

        // Drags the bottom-right corner from (250, 250) to (200, 300). From the center (200, 200)
        // the handle moves from (50, 50) to (0, 100), a 45 degree turn, and its distance grows
        // from 70.7 to 100. The width therefore becomes 100 × 100 / 70.7 ≈ 141.4.
        touch(view, MotionEvent.ACTION_DOWN, 250, 250);
        touch(view, MotionEvent.ACTION_MOVE, 200, 300);
        touch(view, MotionEvent.ACTION_UP, 200, 300);
        assertEquals(45f, Math.abs(sticker.getRotation()), 0.5f);
        assertEquals(141.4f, sticker.getScaledWidth(), 0.5f);
        // The zoom drag on a corner icon reports only the group down and up callbacks to the
        // listener.
        assertEquals("[down, up]", events.toString());

        // Corners are read again after the turn because the icons moved with the sticker; the icon
        // at c[4], c[5] straightens the rotation back to 0.
        float[] c = view.corners(sticker);
        tap(view, c[4], c[5]);
        assertEquals(0f, sticker.getRotation(), 0.5f);

        c = view.corners(sticker);
        // The icon at c[0], c[1] deletes the sticker, which leaves no layers and no layer being
        // handled.
        tap(view, c[0], c[1]);
        assertTrue(view.getLayers().isEmpty());
        assertNull(view.getHandingLayer());
    }

    @Test
    public void groupIconsNotifyTheListenerAndEndEditing() {
        LayerView view = canvasOnScreen();
        // Switches the view to its group icon set before any sticker is added.
        view.setIcons(true);
        List<String> events = new ArrayList<>();
        view.setLayerOperationListener(new Recorder(events));
        CompositeBitmapSticker sticker = sticker(view);

        // The top-left, top-right, bottom-left and top-middle taps produce select, save, group and
        // item in that order, and the group tap makes the sticker the handled group layer.
        tap(view, 150, 150);
        tap(view, 250, 150);
        tap(view, 150, 250);
        tap(view, 200, 150);
        assertEquals("[select, save, group, item]", events.toString());
        assertSame(sticker, view.getHandingGroupLayer());

        // A tap at the bottom middle ends editing: no layer is handled any more, yet the sticker
        // stays in the view.
        tap(view, 200, 250);
        assertNull(view.getHandingLayer());
        assertEquals(1, view.getLayers().size());
    }

    /**
     * Appends one fixed word per callback to the shared list, so tests can compare the exact
     * sequence.
     */
    static final class Recorder implements LayerView.LayerOperationListener {
        final List<String> events;

        Recorder(List<String> events) {
            this.events = events;
        }

        @Override
        public void onGroupDown(TransformableItem layer) {
            events.add("down");
        }

        @Override
        public void onGroupUp(TransformableItem layer) {
            events.add("up");
        }

        @Override
        public void onGroupAction(TransformableItem layer) {
            events.add("group");
        }

        @Override
        public void onItemAction(TransformableItem layer) {
            events.add("item");
        }

        @Override
        public void onGroupSave(TransformableItem layer) {
            events.add("save");
        }

        @Override
        public void onGroupSelect(TransformableItem layer) {
            events.add("select");
        }
    }
}
