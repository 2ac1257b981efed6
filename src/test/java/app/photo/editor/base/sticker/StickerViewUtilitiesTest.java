/*
 * Tests pixel-level sticker helpers in native graphics mode, so Bitmap pixels are really stored
 * and read back. It covers an alpha edge map built from a bitmap, deep copies of a path state, and
 * two counters that hand out IDs.
 */
package app.photo.editor.base.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerViewUtilitiesTest {

    /**
     * The 8×8 bitmap is transparent except for an opaque white 4×4 square over x and y 2..5. The
     * map is row-major with width 8, so index 8*1+1 is pixel (1,1), just outside the square's
     * corner, and must be positive. Pixel (3,3) inside the square and (6,6) outside it both read
     * 0.
     */
    @Test
    public void edgeMapMarksTheAlphaEdgeOnly() {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        for (int y = 2; y < 6; y++) {
            for (int x = 2; x < 6; x++) {
                bitmap.setPixel(x, y, Color.WHITE);
            }
        }
        EdgeBitmap edges = new EdgeBitmap(-1);
        edges.loadBitmap(bitmap);
        float[] map = edges.laplacianMap();
        assertTrue(map[8 * 1 + 1] > 0);
        assertEquals(0f, map[8 * 3 + 3], 0f);
        assertEquals(0f, map[8 * 6 + 6], 0f);
        // The output is an ALPHA_8 bitmap at the source width. After cancel, toBitmap returns
        // null.
        Bitmap out = edges.toBitmap();
        assertEquals(Bitmap.Config.ALPHA_8, out.getConfig());
        assertEquals(8, out.getWidth());
        edges.cancel();
        assertNull(edges.toBitmap());
    }

    @Test
    public void edgeMapWeighsAnOpaqueEdgeAtFullAlpha() {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.setPixel(2, 2, Color.BLACK);
        EdgeBitmap edges = new EdgeBitmap(-1);
        edges.loadBitmap(bitmap);
        assertEquals(255f, edges.laplacianMap()[4 * 1 + 1], 0f);
    }

    @Test
    public void pathStateCopiesAreIndependentAndIdsCount() {
        Matrix m = new Matrix();
        m.setScale(2, 2);
        EditPathState state = new EditPathState(20, 1, m);
        state.path.addRect(new RectF(0, 0, 10, 10), android.graphics.Path.Direction.CW);
        state.points.points.add(new PointF(1, 1));
        // The original is mutated after copying to prove the copy owns its own point list, matrix
        // and path. The copy keeps one point, sort index 20, a separate matrix instance and the
        // 10×10 rect bounds.
        EditPathState copy = state.copy();
        state.points.points.clear();
        state.matrix.reset();
        assertEquals(1, copy.points.points.size());
        assertEquals(20, copy.sortIndex);
        assertNotSame(state.matrix, copy.matrix);
        RectF bounds = new RectF();
        copy.path.computeBounds(bounds, true);
        assertEquals(10f, bounds.right, 0f);

        // Each counter goes up by one per call. Upper values are at least 100000.
        int lower = IdGenerator.nextLowerId();
        int upper = IdGenerator.nextUpperId();
        assertEquals(lower + 1, IdGenerator.nextLowerId());
        assertEquals(upper + 1, IdGenerator.nextUpperId());
        assertTrue(upper >= 100000);
    }
}
