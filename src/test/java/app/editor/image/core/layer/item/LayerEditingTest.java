/*
 * Tests the layer classes. A bitmap sticker in LayerView is dragged, pinched and drawn, and keeps
 * its alpha without a base layer. Brush strokes erase a BrushLayer, are undone by reset and baked
 * in by applyStrokes. TextLayer shrinks text to fit or cuts it with truncationSuffix. The public
 * helpers build solid bitmaps, a laid-out view and multi-pointer touches, and solid is also
 * imported by the sticker panel test.
 */
package app.editor.image.core.layer.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;

import app.editor.core.main.model.StickerInfo;
import app.photo.editor.base.sticker.EditPathState;
import li.editor.core.widget.model.ImageData;
import li.editor.core.widget.sticker.LayerView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LayerEditingTest {

    public static Bitmap solid(int w, int h, int color) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    /**
     * A fixed 400 × 400 layout gives touches and the layer centre known screen coordinates.
     */
    public static LayerView canvasOnScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayerView view = new LayerView(activity);
        activity.setContentView(view);
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 400);
        return view;
    }

    /**
     * Coordinates come in x, y pairs, one per pointer, with pointer ids 0, 1, … in order; an odd
     * trailing value is dropped by the integer division.
     */
    public static void touch(View view, int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void addedStickerIsMovedScaledRotatedAndDrawn() {
        LayerView view = canvasOnScreen();
        CompositeBitmapSticker sticker = new CompositeBitmapSticker(new StickerInfo(), solid(100, 100, Color.BLUE));
        view.addLayer(sticker);
        // A new layer is centred in the 400 px view, at (200, 200).
        assertEquals(new PointF(200, 200), sticker.getMappedCenter());

        touch(view, MotionEvent.ACTION_DOWN, 200, 200);
        // A one-finger drag by (50, 20) moves the centre by the same amount.
        touch(view, MotionEvent.ACTION_MOVE, 250, 220);
        touch(view, MotionEvent.ACTION_UP, 250, 220);
        assertEquals(new PointF(250, 220), sticker.getMappedCenter());

        touch(view, MotionEvent.ACTION_DOWN, 230, 220);
        // The second pointer goes down at index 1 through the action's pointer-index bits. The
        // fingers start 40 px apart on a horizontal line and end 80 px apart on a vertical one, so
        // the sticker should double from 100 to 200 px and turn 90° in either direction.
        touch(view, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 230, 220, 270, 220);
        touch(view, MotionEvent.ACTION_MOVE, 250, 180, 250, 260);
        touch(view, MotionEvent.ACTION_UP, 250, 180);
        assertEquals(200f, sticker.getScaledWidth(), 0.5f);
        assertEquals(90f, Math.abs(sticker.getRotation()), 0.5f);

        Bitmap screen = solid(400, 400, Color.BLACK);
        view.draw(new Canvas(screen));
        // The moved and scaled sticker covers its centre but not (100, 100) on the black screen.
        assertEquals(Color.BLUE, screen.getPixel(250, 220));
        assertEquals(Color.BLACK, screen.getPixel(100, 100));
    }

    @Test
    public void stickerWithoutBaseLayerKeepsItsOwnAlpha() {
        CompositeBitmapSticker sticker = new CompositeBitmapSticker(new StickerInfo(), solid(10, 10, Color.BLUE));
        // With baseLayer null, setAlpha must still store 128 on the sticker itself.
        sticker.baseLayer = null;
        sticker.setAlpha(128);
        assertEquals(128, sticker.getAlpha());
    }

    @Test
    public void brushStrokesEraseAndAreUndone() {
        BrushLayer layer = new BrushLayer(new ImageData(), solid(100, 100, Color.RED));
        // A 20 px wide stroke along y = 50 with mask type 1 erases; y = 10 lies outside it.
        EditPathState stroke = new EditPathState(20, 0, new Matrix());
        stroke.maskType = 1;
        stroke.path.moveTo(0, 50);
        stroke.path.lineTo(100, 50);

        layer.setStrokes(Collections.singletonList(stroke), null);
        Bitmap out = solid(100, 100, Color.BLACK);
        // Drawn over black, the erased band shows black and the rest shows red; after reset, the
        // band is red again.
        layer.drawContent(new Canvas(out), 255);
        assertEquals(Color.BLACK, out.getPixel(50, 50));
        assertEquals(Color.RED, out.getPixel(50, 10));

        layer.reset();
        layer.drawContent(new Canvas(out), 255);
        assertEquals(Color.RED, out.getPixel(50, 50));

        layer.setStrokes(Collections.singletonList(stroke), null);
        // applyStrokes bakes the stroke into the layer bitmap as alpha 0 and returns true; with
        // nothing left to bake, the second call returns false.
        assertTrue(layer.applyStrokes());
        assertEquals(0, Color.alpha(layer.getBitmap().getPixel(50, 50)));
        assertFalse(layer.applyStrokes());

        // preparing the mask frames paints with the brush; strokes baked afterwards still erase
        EditPathState second = new EditPathState(20, 0, new Matrix());
        second.maskType = 1;
        second.path.moveTo(0, 20);
        second.path.lineTo(100, 20);
        // prepareMaskFrames runs before the new stroke is set, and the stroke at y = 20 must still
        // bake to transparent.
        layer.prepareMaskFrames();
        layer.setStrokes(Collections.singletonList(second), null);
        assertTrue(layer.applyStrokes());
        assertEquals(0, Color.alpha(layer.getBitmap().getPixel(50, 20)));
    }

    @Test
    public void textShrinksToFitAndIsCutWhenItCannot() {
        TextLayer fits = new TextLayer(RuntimeEnvironment.getApplication()).setText("Hi");
        // Two characters fit at maxTextSize, so no shrinking is expected.
        fits.fitText();
        assertEquals(fits.maxTextSize, fits.textPaint.getTextSize(), 0f);

        StringBuilder longText = new StringBuilder();
        // 400 repetitions give 2,000 characters, more than the box holds even at minTextSize, so
        // the size stops there and the text is cut with the suffix.
        for (int i = 0; i < 400; i++) {
            longText.append("word ");
        }
        TextLayer cut = new TextLayer(RuntimeEnvironment.getApplication()).setText(longText.toString());
        cut.fitText();
        assertEquals(cut.minTextSize, cut.textPaint.getTextSize(), 0f);
        assertTrue(cut.getText().endsWith(TextLayer.truncationSuffix));
        assertNotEquals(longText.toString(), cut.getText());
        // The laid-out height may exceed the bounds by at most the first line's bottom.
        assertTrue(cut.textLayout.getHeight() <= cut.textBounds.height() + cut.textLayout.getLineBottom(0));

        // a box narrower than the suffix: the last line loses all its characters and no more
        TextLayer narrow = new TextLayer(RuntimeEnvironment.getApplication()).setText(longText.toString());
        // Bounds 4 px wide, keeping the original height.
        narrow.textBounds.set(0, 0, 4, narrow.textBounds.height());
        narrow.fitText();
        assertTrue(narrow.getText().endsWith(TextLayer.truncationSuffix));
    }
}
