/*
 * Drives LayerGlView with initRenderer creating its renderer, while frames are drawn by calling
 * onDrawFrame by hand. The first test stacks a background and two image layers, exports the
 * result, then filters, hides, clears, pauses and releases. The second reads how exposure is
 * encoded in queued commands. The third drags a layer on an attached LayerView and reads the crop
 * command it sends. Bitmaps, the on-screen LayerView and touches come from LayerEditingTest
 * helpers.
 */
package fenvolor;

import static app.editor.image.core.layer.item.LayerEditingTest.canvasOnScreen;
import static app.editor.image.core.layer.item.LayerEditingTest.solid;
import static app.editor.image.core.layer.item.LayerEditingTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import core.adjust.image.filter.model.data.FileSelectionRule;
import app.editor.core.main.model.StickerInfo;
import app.editor.image.core.layer.item.CompositeBitmapSticker;
import core.editor.base.blend.mode.BlendMode;
import core.editor.gl.command.LayerCommand;
import core.editor.gl.command.LayerTarget;
import core.util.common.drawable.blur.layer.BlurredLayerDrawable;
import li.imaging.lib.effects.color.model.ColorAdjustment;
import li.editor.core.widget.sticker.LayerView;
import lut.core.model.color.ColorLut;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LayerGlViewTest {

    @Test
    public void layerCommandsReachTheRendererAndTheViewExportsTheComposedBitmap() {
        LayerGlView view = new LayerGlView(RuntimeEnvironment.getApplication(), null);
        view.initRenderer();
        view.layout(0, 0, 100, 100);
        // A one-slot array lets the export callbacks store their bitmap for the assertions.
        Bitmap[] exported = new Bitmap[1];

        view.setBackgroundBitmapParams(solid(100, 100, Color.BLUE), null, null);
        view.setLayerImage(0, solid(20, 20, Color.RED), null, null);
        Matrix m = new Matrix();
        // Translating by (40,40) puts the 20×20 red layer at (40,40)–(60,60), covering (50,50)
        // while (5,5) still shows the blue background.
        m.setTranslate(40, 40);
        view.applyLayerMatrixFinal(0, null, 0, m);
        view.setLayerImage(1, solid(10, 10, Color.GREEN), null, null);
        view.setLayerBlendMode(1, BlendMode.Normal, 0f, true);
        view.exportAllLayers(true, bitmap -> exported[0] = bitmap);
        // One frame runs the queued commands, including the export.
        view.renderer.onDrawFrame(null);

        // Only the two image layers are counted; the background is not among them.
        assertEquals(2, view.renderer.getLayers().size());
        assertEquals(Color.BLUE, exported[0].getPixel(5, 5));
        assertEquals(Color.RED, exported[0].getPixel(50, 50));

        ColorLut invert = new ColorLut();
        // Only the red table is filled, mapping red i to 255 − i. Pure red 255 becomes 0, so with
        // green and blue at 0 the pixel at (50,50) reads black once alpha is forced opaque.
        for (int i = 0; i < 256; i++) {
            invert.red[i] = 255 - i;
        }
        FileSelectionRule filter = new FileSelectionRule();
        filter.lut = invert;
        view.applyLayerFilter(0, true, filter);
        view.setLayerVisible(false, 1);
        // Exporting layer 0 alone leaves the background out, so (5,5) is fully transparent.
        view.exportOneLayer(0, bitmap -> exported[0] = bitmap);
        view.renderer.onDrawFrame(null);
        assertEquals(Color.BLACK, exported[0].getPixel(50, 50) | 0xFF000000);
        assertEquals(0, Color.alpha(exported[0].getPixel(5, 5)));
        assertTrue(!view.renderer.getLayers().get(1).visible);

        view.setLayerEnabled(0, false);
        view.clearCommonLayers();
        view.renderer.onDrawFrame(null);
        // After layer 0 is disabled and the common layers are cleared, a frame leaves no layers.
        assertTrue(view.renderer.getLayers().isEmpty());
        view.pauseRenderer();
        view.setLayerImage(2, solid(10, 10, Color.GREEN), null, null);
        view.renderer.onDrawFrame(null);
        // While paused, a new layer image does not become a layer, even after a frame.
        assertTrue(view.renderer.getLayers().isEmpty());
        view.releaseRenderer();
        // Releasing the renderer drops the base layer's bitmap.
        assertNull(view.renderer.getBaseLayer().getBitmap());
    }

    @Test
    public void anExposureIsSentAsItsOffsetFromOneWithOrWithoutBlurredCopies() {
        LayerGlView view = new LayerGlView(RuntimeEnvironment.getApplication(), null);
        view.initRenderer();
        ColorAdjustment adjustment = new ColorAdjustment();
        // Exposure 1.2 is sent as its offset from one, 0.2. The call with a blurred drawable sets
        // it on the content, checked on the second-to-last command; the call without one sets it
        // on the overlay, checked on the last command.
        adjustment.exposure = 1.2f;
        view.applyLayerColorAdjustment(adjustment, 0, new BlurredLayerDrawable());
        view.applyLayerColorAdjustment(adjustment, 0, null);

        List<LayerCommand> queue = view.renderer.queue;
        assertEquals(0.2f, queue.get(queue.size() - 2).getParams().getLayer().getContent().getAdjustments().getExposure().value, 1e-6f);
        assertEquals(0.2f, queue.get(queue.size() - 1).getParams().getLayer().getOverlay().getAdjustments().getExposure().value, 1e-6f);
    }

    @Test
    public void movingALayerOnTheOperationViewSendsItsBoundsAsTheCrop() {
        LayerGlView view = new LayerGlView(RuntimeEnvironment.getApplication(), null);
        view.initRenderer();
        view.layout(0, 0, 400, 400);
        LayerView operation = canvasOnScreen();
        view.setLayerOperationView(operation);
        // Adds a 100×100 red sticker to the operation view.
        operation.addLayer(new CompositeBitmapSticker(new StickerInfo(), solid(100, 100, Color.RED)));

        touch(operation, MotionEvent.ACTION_DOWN, 200, 200);
        // Moves the touch 10 px to the right.
        touch(operation, MotionEvent.ACTION_MOVE, 210, 200);

        LayerCommand crop = view.renderer.queue.get(view.renderer.queue.size() - 1);
        assertEquals(LayerTarget.Background, crop.getTarget());
        // The 100×100 rect (160,150,260,250) divided by the 400×400 view gives 160/400=0.4,
        // 150/400=0.375, 260/400=0.65 and 250/400=0.625.
        assertEquals(new RectF(160, 150, 260, 250), crop.getParams().getLayer().getOverlay().getMask().placement.getRect());
        assertEquals(new RectF(0.4f, 0.375f, 0.65f, 0.625f), crop.getParams().getLayer().getOverlay().getMask().placement.relative);
    }
}
