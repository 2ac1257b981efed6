/*
 * Builds CameraPreview's filter chain in order: a zoom control, a color filter and an overlay
 * effect session. A second zoom or color setup leaves two filters, and the last color resource
 * wins. Binding an effect appends the session as the third filter. Rebinding replaces the session
 * and clears the old one's program, and binding an empty descriptor removes it. A size change
 * reaches every filter and initializes it. process then returns a texture id other than its input.
 * The previewing flag toggles on and off.
 */
package li.dwofo.idoelf.isajdi.ewfsw.eo.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import app.graphics.gl.engine.base.filter.EffectDescriptor;
import app.graphics.gl.engine.base.filter.overlay.OverlayRenderer;
import app.studio.core.base.media.render.effect.ColorFilter;
import app.studio.core.base.media.render.zoom.ZoomControl;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CameraPreviewTest {
    /**
     * A fragment shader that multiplies each sampled color by the uniform amount, which each
     * descriptor below supplies.
     */
    private static final String TINT = "precision mediump float;\nvarying vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\nuniform float amount;\nvoid main() {\n"
            + "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate) * amount;\n}\n";

    @Test
    public void zoomColourLookAndEffectSessionMakeOneChain() {
        Context context = RuntimeEnvironment.getApplication();
        CameraPreview preview = new CameraPreview();
        preview.onSizeChanged(720, 1280);

        preview.initZoomControl();
        // The second call adds no second zoom control; the chain still has two filters at the
        // check below.
        preview.initZoomControl();
        preview.setZoom(2.5f);
        preview.setFilter(context, 11);
        // The second resource replaces the first, so the color filter holds ic_menu_camera rather
        // than 11.
        preview.setFilter(context, android.R.drawable.ic_menu_camera);
        assertEquals(2, preview.getFilters().size());
        assertEquals(2.5f, ((ZoomControl) preview.getFilters().get(0)).zoom, 0f);
        assertEquals(android.R.drawable.ic_menu_camera, ((ColorFilter) preview.getFilters().get(1)).resource);

        preview.bind(context, new EffectDescriptor(3, TINT, Map.of("amount", 0.8f)));
        OverlayRenderer first = preview.session;
        preview.bind(context, new EffectDescriptor(4, TINT, Map.of("amount", 0.5f)));
        assertEquals(3, preview.getFilters().size());
        assertSame(preview.session, preview.getFilters().get(2));
        // Binding a new effect sets the earlier session's program to null.
        assertNull(first.program);

        preview.onSizeChanged(1080, 1920);
        for (OverlayRenderer filter : preview.getFilters()) {
            assertEquals(1080, filter.viewWidth);
            assertTrue(filter.isInitialized());
        }
        // Running the chain on texture 42 returns a different texture id and creates the lookup
        // texture.
        assertNotEquals(42, preview.process(42));
        assertTrue(((ColorFilter) preview.getFilters().get(1)).lookup.textureId > 0);

        // An id of 0 with no shader or parameters removes the session, leaving two filters.
        preview.bind(context, new EffectDescriptor(0, null, null));
        assertNull(preview.session);
        assertEquals(2, preview.getFilters().size());

        preview.setPreviewing();
        assertTrue(preview.isPreviewing());
        preview.clearPreviewing();
        assertEquals(false, preview.isPreviewing());
    }
}
