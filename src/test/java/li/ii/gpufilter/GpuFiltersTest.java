/*
 * Tests GPU shader filters under Robolectric. Each filter must link a program and expose uniform
 * parameters that its fragment shader declares. ToneCurveFilter has to keep or replace its extra
 * texture correctly as bitmaps are set. The orientation update path must pass a texture id, a
 * transform and an output size to a wrapped filter and queue that filter for rendering.
 */
package li.ii.gpufilter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import com.core.graphics.geom.ImageOrientation;
import com.core.graphics.geom.TextureTransform;
import com.core.graphics.render.RenderTarget;
import com.core.graphics.render.ShaderFilter;
import com.core.graphics.render.Texture;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GpuFiltersTest {

    @Test
    public void eachFilterLinksItsProgramWithUniformsForItsParameters() {
        // Each row pairs a filter with the exact default parameter map it must report.
        Object[][] cases = {
                {new ContrastFilter(), Map.of("filter_contrast", 1.0F)},
                {new HighlightFilter(), Map.of("hightlights", 0.0F)}, // neutral, not white
                {new VignetteFilter(), Map.of("innerRadius", 0.7F, "alpha", 0.5F)},
        };
        for (Object[] c : cases) {
            ShaderFilter filter = (ShaderFilter) c[0];
            // A positive program id shows the shader program was created, since 0 is not a valid
            // GL program.
            assertTrue(filter.getProgram().programId > 0);
            assertEquals(c[1], filter.parameters);
            for (String name : filter.parameters.keySet()) {
                // Every parameter needs a matching lowp float uniform declaration in the fragment
                // shader; the parameter name serves as the failure message.
                assertTrue(name, filter.fragmentShader.contains("uniform lowp float " + name + ";"));
            }
        }
    }

    @Test
    public void toneCurveKeepsItsCurveOnNullAndReleasesTheOldTextureOnANewOne() {
        ToneCurveFilter filter = new ToneCurveFilter();
        assertNull(filter.getExtraTexture());
        // A 256 x 1 bitmap creates the extra texture, which starts out null.
        filter.setBitmap(Bitmap.createBitmap(256, 1, Bitmap.Config.ARGB_8888));
        Texture first = filter.getExtraTexture();
        // A null bitmap keeps the existing texture instead of clearing it.
        filter.setBitmap(null);
        assertSame(first, filter.getExtraTexture());
        // A new bitmap releases the previous texture and swaps in another one whose width matches
        // the bitmap.
        filter.setBitmap(Bitmap.createBitmap(256, 1, Bitmap.Config.ARGB_8888));
        assertTrue(first.released);
        assertNotSame(first, filter.getExtraTexture());
        assertEquals(256, filter.getExtraTexture().width);
    }

    @Test
    public void orientationUpdateHandsInputTransformAndSizeOnThenQueuesTheRenderer() {
        ContrastFilter contrast = new ContrastFilter();
        int[] size = new int[2];
        // Overrides onSizeChanged to capture the size that the update passes on.
        OrientedFilter filter = new OrientedFilter(contrast, ImageOrientation.RIGHT) {
            @Override
            public void onSizeChanged(int width, int height) {
                size[0] = width;
                size[1] = height;
            }
        };
        // Passes texture id 7 and a 640 x 480 target, with 0 and null as the last two arguments;
        // the refused case below passes 4 and an object there.
        OrientationUpdater.UpdateDefaults.updateOrientation(filter, 7, new RenderTarget(640, 480), false, 0, null);
        assertEquals(7, contrast.input);
        // a quarter turn maps the texture's corner (0, 0) to (1, 0)
        assertArrayEquals(new float[]{1f, 0f}, contrast.textureTransform.map(0f, 0f), 1e-6f);
        // The size reaches onSizeChanged as given and is not swapped by the quarter turn.
        assertArrayEquals(new int[]{640, 480}, size);
        // The shared render queue receives the wrapped filter, not the wrapper.
        assertSame(contrast, OrientedFilter.COMPANION.getRenderQueue().poll());

        // A new orientation builds a new output transform, and under UP the corner (0, 0) stays
        // where it is.
        TextureTransform right = filter.getOutputTexture();
        filter.applyOrientation(ImageOrientation.UP);
        assertNotSame(right, filter.getOutputTexture());
        assertArrayEquals(new float[]{0f, 0f}, filter.getOutputTexture().map(0f, 0f), 1e-6f);
    }

    @Test(expected = UnsupportedOperationException.class)
    public void defaultArgumentSuperCallIsRefused() {
        OrientationUpdater.UpdateDefaults.updateOrientation(
                new OrientedFilter(new ContrastFilter(), ImageOrientation.UP), 0, new RenderTarget(1, 1), false, 4, new Object());
    }
}
