/*
 * Drives GlRenderer through its GL callbacks on the JVM under Robolectric. InlineGlView runs
 * queued GL work on the calling thread, so each call's effect can be checked as soon as it
 * returns. Each test builds its own renderer, fires onSurfaceCreated and then onSurfaceChanged at
 * 1080 x 1920, which is the order a live view uses. It then pushes effects, fades, transitions or
 * source placements, draws frames by hand and reads the renderer's package-visible fields.
 */
package com.camera.app.core.gl.renderer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import com.graphics.gles.image.pipeline.filter.EffectDescriptor;
import com.graphics.gles.image.pipeline.filter.base.OesTexture;
import com.media.camera.config.ratio.AspectRatio;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GlRendererTest {

    /** The GL thread can't run here: queued events run at once. */
    static final class InlineGlView extends GLSurfaceView {
        InlineGlView(Context context) {
            super(context);
        }

        /**
         * Running the runnable on the caller makes queueEffect, setTransition and similar calls
         * take effect before the next assertion; otherwise the work would wait for a GL thread
         * that never starts.
         */
        @Override
        public void queueEvent(Runnable r) {
            r.run();
        }

        /**
         * Left empty so no render request is posted; frames are drawn only by explicit onDrawFrame
         * calls.
         */
        @Override
        public void requestRender() {
        }
    }

    /**
     * The surface-ready callback stores the SurfaceTexture in slot 0 of the given array so the
     * caller can read it after setup.
     */
    private GlRenderer ready(SurfaceTexture[] ready) {
        Context context = RuntimeEnvironment.getApplication();
        GlRenderer renderer = new GlRenderer(new InlineGlView(context), texture -> ready[0] = texture, context);
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, 1080, 1920);
        return renderer;
    }

    @Test
    public void surfaceReadyThenFramesWithAnEffectAndATransition() {
        SurfaceTexture[] surface = new SurfaceTexture[1];
        GlRenderer renderer = ready(surface);
        assertNotNull(surface[0]);
        // A positive id shows a camera texture was generated when the surface was created.
        assertTrue(renderer.cameraTextureId > 0);

        // The fragment shader multiplies the sampled colour by the level uniform, given 0.5 here.
        renderer.queueEffect(new EffectDescriptor(7, "precision mediump float;\nvarying vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\nuniform float level;\nvoid main() {\n"
                + "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate) * level;\n}\n", Map.of("level", 0.5f)));
        renderer.setFadeLevel(40);
        assertEquals(1, renderer.effectGroup.getEffects().size());
        assertEquals(40, renderer.effectGroup.fadeLevel);
        renderer.onDrawFrame(null);
        // With no transition set, drawing is expected to leave the transition progress at zero.
        assertEquals(0f, renderer.shaderPipeline.getTransitionProgress(), 0f);
        assertTrue(renderer.lastProcessedTexId > 0);

        boolean[] ended = new boolean[1];
        renderer.setTransition(true, () -> ended[0] = true);
        int frames = 0;
        // The 100-frame cap keeps the loop finite if the end callback never fires; the transition
        // is then expected to finish within 20 or 21 frames and to turn transitionEnabled back
        // off.
        while (!ended[0] && frames < 100) {
            renderer.onDrawFrame(null);
            frames++;
        }
        assertTrue(ended[0]);
        assertFalse(renderer.transitionEnabled);
        assertTrue(String.valueOf(frames), frames >= 20 && frames <= 21);

        // an effect without a shader removes the look and lets the group go
        renderer.queueEffect(new EffectDescriptor(0, null, null));
        assertNull(renderer.effectGroup);
    }

    @Test
    public void aTransitionTakesTheCameraFrameAndNotTheLastScreenTexture() {
        Context context = RuntimeEnvironment.getApplication();
        GlRenderer renderer = new GlRenderer(new InlineGlView(context), texture -> { }, context);
        List<Integer> inputs = new ArrayList<>();
        // The OES stage is replaced before the surface is created so every texture id it is handed
        // gets recorded.
        renderer.oesTexture = new OesTexture(context) {
            @Override
            public int process(int textureId) {
                inputs.add(textureId);
                return super.process(textureId);
            }
        };
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, 1080, 1920);
        renderer.setSourcePlacement(new AspectRatio(3, 4), 0, -1, -1, false);
        renderer.onDrawFrame(null);
        renderer.setTransition(true, null);
        renderer.onDrawFrame(null);
        // Both the plain frame and the transition frame are expected to feed the camera texture to
        // the OES stage.
        assertEquals(List.of(renderer.cameraTextureId, renderer.cameraTextureId), inputs);
    }

    @Test
    public void placementFitsTheRatioInTheViewBelowTheTopInset() {
        GlRenderer renderer = ready(new SurfaceTexture[1]);
        renderer.setSourcePlacement(new AspectRatio(3, 4), 120, -1, -1, false);
        assertTrue(renderer.needsLayoutRecalc);
        GlRenderer.ViewLayout layout = renderer.computeLayout(renderer.targetPlacement);
        // 1080 x 1800 below the inset: a 3:4 picture is 1080 x 1440, centred with 180 above and below
        assertEquals(0, layout.offsetX);
        assertEquals(180, layout.offsetY);
        assertEquals(120, layout.sourceTop);

        // With transitions on, a new ratio is expected to mark the change as pending, so the
        // current and target placements differ and can be blended.
        renderer.setTransition(true, null);
        renderer.setSourcePlacement(new AspectRatio(1, 1), 0, -1, -1, false);
        assertTrue(renderer.pendingChange);
        // Halfway from top 120 to top 0 gives 60; the ratios 3:4 (0.75) and 1:1 (1.0) blend to
        // 0.875.
        GlRenderer.Placement half = renderer.interpolatePlacement(renderer.currentPlacement, renderer.targetPlacement, 0.5f);
        assertEquals(60, half.top);
        assertEquals((0.75f + 1f) / 2, half.aspectRatio, 1e-6f);
    }

    @Test
    public void theFrontCameraPreviewIsMirrored() {
        GlRenderer renderer = ready(new SurfaceTexture[1]);
        renderer.setSourcePlacement(new AspectRatio(3, 4), 0, -1, -1, false);
        renderer.onDrawFrame(null);
        // The first texture coordinate of a back-camera frame. The front camera is expected to
        // give 1 minus it, which is a horizontal flip in normalised coordinates.
        float back = renderer.texCoordBuffer.get(0);
        renderer.setSourcePlacement(new AspectRatio(3, 4), 0, -1, -1, true);
        renderer.onDrawFrame(null);
        assertEquals(1f - back, renderer.texCoordBuffer.get(0), 1e-6f);
    }
}
