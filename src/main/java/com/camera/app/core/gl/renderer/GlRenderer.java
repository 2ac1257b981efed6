/*
 * Draws camera preview frames through a chain of OpenGL passes to the screen, with an optional
 * tile-grid transition. onSurfaceCreated builds the passes and the external camera texture, then
 * hands its SurfaceTexture to the SurfaceCallback. Each onFrameAvailable requests a render, and
 * onDrawFrame pulls the newest image and runs it through the camera, effect, viewport and overlay
 * passes. setSourcePlacement stores a target placement; computeLayout turns a placement into
 * offsets and crop factors, which applyLayout pushes to the ShaderPipeline. While a transition is
 * enabled, one frame is tiled and cached, and the pipeline's progress rises by 0.05 per frame
 * until it reaches 1.
 */
package com.camera.app.core.gl.renderer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import li.protect.strings.runtime.StringDecoder;
import app.camera.core.main.media.GeometryConstants;
import com.camera.app.core.gl.effect.EffectGroup;
import com.camera.app.core.surface.SurfaceCallback;
import app.base.core.util.storage.CameraMath;
import com.graphics.gles.image.pipeline.filter.EffectDescriptor;
import com.graphics.gles.image.pipeline.filter.ShaderPipeline;
import com.graphics.gles.image.pipeline.filter.TileEffect;
import com.graphics.gles.image.pipeline.filter.base.OesTexture;
import com.graphics.gles.image.pipeline.filter.base.OverlayRenderer;
import com.graphics.gles.image.pipeline.rotation.ScaleMode;
import com.graphics.gles.image.pipeline.util.Display2;
import com.graphics.gles.image.pipeline.util.view.ViewMode;
import com.media.camera.config.ratio.AspectRatio;

/**
 * OpenGL ES 2.0 renderer.
 *
 * Processing pipeline per frame:
 * <ol>
 *   <li>OES texture (camera) + external SurfaceTexture transform matrix</li>
 *   <li>EffectGroup (appearance effects), if any</li>
 *   <li>ShaderPipeline - viewport placement and transition</li>
 *   <li>OverlayRenderer - draws the result to the screen</li>
 * </ol>
 */
public class GlRenderer
		implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {

	static {
		StringDecoder.load("");
	}

	public static interface TransitionListener {
		void onTransitionEnd();
	}

	/**
	 * Called once from onDrawFrame, on the GL thread, when transition progress reaches 1;
	 * setTransition replaces it.
	 */
	public TransitionListener transitionListener;
	/**
	 * Set by setSourcePlacement and cleared by the next onDrawFrame once the view size has been
	 * pushed to every pass.
	 */
	public boolean needsLayoutRecalc;
	public SurfaceCallback surfaceCallback;
	public Context context;
	/**
	 * -1 means no external texture yet; onSurfaceCreated creates one only while it is still -1, so
	 * the texture and its SurfaceTexture survive later surface re-creations.
	 */
	public int cameraTextureId = -1;
	public GLSurfaceView glView;
	public SurfaceTexture cameraSurfaceTexture;

	// Camera texture input
	public OesTexture oesTexture = null;
	/**
	 * Created lazily by queueEffect and set back to null by releaseEffectsIfIdle when it holds no
	 * effects; onDrawFrame skips the effect stage while it is null.
	 */
	public EffectGroup effectGroup = null;

	// Tile passes used while a transition runs
	public TileEffect[] tileEffects = null;

	// Viewport placement + transition
	public ShaderPipeline shaderPipeline = null;

	// Final pass to the screen
	public OverlayRenderer overlayRenderer = null;

	/**
	 * Reset to NORMAL on every surface change; computeLayout swaps texture width and height only
	 * for ROTATION_90 and ROTATION_270.
	 */
	public ScaleMode scaleMode = ScaleMode.NORMAL;
	public boolean isFrontCamera;
	/**
	 * Set by onSurfaceChanged and passed to CameraMath.computeTexCoords on every buffer upload.
	 */
	public boolean sizeDirty;
	public int viewWidth;
	public int viewHeight;

	/**
	 * Direct, native-order buffers allocated once in the constructor and refilled every frame by
	 * uploadBuffers.
	 */
	public final FloatBuffer vertexBuffer;
	public final FloatBuffer texCoordBuffer;

	/**
	 * Reused every frame to receive the SurfaceTexture matrix, so no array is allocated per frame.
	 */
	public float[] transformMatrix = new float[16]; // SurfaceTexture transform

	// Transition state
	public boolean transitionEnabled = false;
	/**
	 * Tells onDrawFrame to draw an interpolated placement between currentPlacement and
	 * targetPlacement instead of jumping to the target.
	 */
	public boolean pendingChange = false; // placement updated during transition
	/**
	 * True once tileCachedTexId holds the tiled frame for the running transition, so the tile
	 * passes run only on its first frame.
	 */
	public boolean tileCacheDirty = false;
	public int lastProcessedTexId = -1;
	public int tileCachedTexId = -1;
	/**
	 * Kept even while no effect group exists, so a group created later by queueEffect starts at
	 * this level.
	 */
	public int fadeLevel = 100;

	/**
	 * setSourcePlacement copies targetPlacement into currentPlacement before overwriting it, so
	 * currentPlacement always holds the previous target.
	 */
	public Placement targetPlacement = new Placement();
	public Placement currentPlacement = new Placement();

	@Override
	public void onDrawFrame(GL10 gl) {

		// 1. Recalculate viewport + scale when layout changed
		if (needsLayoutRecalc) {
			// Runs before any pass draws so every pass uses the size recorded by onSurfaceChanged.
			applyResizeToEffects();
			needsLayoutRecalc = false;
		}

		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

		// 2. Update SurfaceTexture
		cameraSurfaceTexture.updateTexImage();
		// updateTexImage must come first because the matrix describes the image it latches.
		cameraSurfaceTexture.getTransformMatrix(transformMatrix);
		oesTexture.setTransformMatrix(transformMatrix);

		if (!transitionEnabled) {

			// --- Normal mode: camera -> appearance -> viewport -> screen ---

			int texId = cameraTextureId;

			// Step 1: Camera texture
			texId = oesTexture.process(texId);

			// Step 2: Appearance effects
			if (effectGroup != null) {
				texId = effectGroup.process(texId);
			}

			// Step 3: Viewport (transition off)
			shaderPipeline.setTransitionProgress(1.0f);
			// Progress 1 with mode -1 makes the pipeline draw the plain placement without any
			// transition blend.
			shaderPipeline.setTransitionMode(-1);

			final ViewLayout layout = computeLayout(targetPlacement);
			applyLayout(layout);

			texId = shaderPipeline.process(texId);

			// Step 4: Render to screen
			uploadBuffers();
			overlayRenderer.draw(texId, vertexBuffer, texCoordBuffer);

			// Cache for tile grid transition
			shaderPipeline.setTransitionProgress(0.0f);
			tileCacheDirty    = false;
			tileCachedTexId   = -1;
			isTransitionDone = false;
			lastProcessedTexId = texId;

		} else {

			// --- Tile grid transition ---

			int texId;
			// First transition frame: the live camera frame goes through the normal stages and
			// then the tile passes.
			if (!tileCacheDirty) {
				// The transition starts from the camera's current frame, through the normal-mode stages
				texId = cameraTextureId;

				texId = oesTexture.process(texId);

				if (effectGroup != null) {
					texId = effectGroup.process(texId);
				}

				// Tile passes in pairs with opposite vertical direction; the result is cached
				for (int i = 0; i < tileEffects.length / 2; i++) {

					// Pair i gets offset (i % 3) + 1; with six tile effects the three pairs get
					// offsets 1, 2 and 3, and each pair runs once with directionY 1 and once with
					// -1.
					float offset = (i % 3) + 1;

					tileEffects[i*2 + 0].directionX = 1;
					tileEffects[i*2 + 0].directionY = 1;
					tileEffects[i*2 + 0].offset = offset;
					texId = tileEffects[i*2 + 0].process(texId);

					tileEffects[i*2 + 1].directionX = 1;
					tileEffects[i*2 + 1].directionY = -1;
					tileEffects[i*2 + 1].offset = offset;
					texId = tileEffects[i*2 + 1].process(texId);
				}

				// Later transition frames reuse this texture, so the transition animates a frozen
				// frame rather than the live camera.
				tileCachedTexId = texId;
				tileCacheDirty  = true;
			} else {
				texId = tileCachedTexId;
			}

			// 3. Transition pass -> screen
			shaderPipeline.setTransitionMode(1);

			// isTransitionDone is cleared by the next normal-mode frame, so the layout is applied
			// on every transition frame until the transition ends.
			if (!isTransitionDone) {
				if (pendingChange) {
					float progress = shaderPipeline.getTransitionProgress();
					// Example: at progress 0.5, with top going from 100 to 200 and aspect from 1.0
					// to 2.0, the drawn layout uses top 150 and aspect 1.5.
					final ViewLayout fromLayout = computeLayout(interpolatePlacement(currentPlacement, targetPlacement, progress));
					applyLayout(fromLayout);
				} else {
					final ViewLayout layout = computeLayout(targetPlacement);
					applyLayout(layout);
				}
			}

			texId = shaderPipeline.process(texId);
			uploadBuffers();
			overlayRenderer.draw(texId, vertexBuffer, texCoordBuffer);

			// Stepping by 0.05 from 0 takes about 20 frames; the clamp below sets the final value
			// to exactly 1 even if the float sum lands slightly off.
			float progress = shaderPipeline.getTransitionProgress();
			if (progress < 1f)
				progress+=0.05f;
			if (progress>= 1f) {
				progress = 1f;
				isTransitionDone = true;
				// Clearing the flag sends the next frame back to normal mode, which also resets
				// progress and the tile cache.
				transitionEnabled      = false;
				pendingChange    = false;
				if (transitionListener != null) {
					transitionListener.onTransitionEnd();
				}
			}
			shaderPipeline.setTransitionProgress(progress);
		}
	}

	public boolean isTransitionDone = false;

	/**
	 * glView can be null, so this checks it before asking for a frame.
	 */
	public void requestRender() {
		if (glView != null) {
			glView.requestRender();
		}
	}

	/**
	 * The group is created on the calling thread so the queued runnable finds it, while addEffect
	 * runs later on the GL thread through queueEvent.
	 */
	public void queueEffect(final EffectDescriptor d) {
		if (effectGroup == null) {
			effectGroup = new EffectGroup();
		}
		glView.queueEvent(new Runnable() {
		@Override
		public void run() {
			// releaseEffectsIfIdle may have set the group to null between queueing and running.
			if (effectGroup == null) return;
			effectGroup.addEffect(context, d);
			effectGroup.setFadeLevel(fadeLevel);
			applyResizeToEffects();
			// Frees the group again if it is still empty after the add.
			releaseEffectsIfIdle();
		}
		});
		glView.requestRender();
	}

	/**
	 * The level is stored first so it is applied to a group created later, even when no group
	 * exists now.
	 */
	public void setFadeLevel(int level) {
		fadeLevel = level;
		if (effectGroup == null) return;
		effectGroup.setFadeLevel(level);
	}

	/**
	 * Requires a non-null effectGroup; after release the passes are resized again so the remaining
	 * chain uses the current view size.
	 */
	public final void releaseEffectsIfIdle() {
		if (effectGroup.getEffects().isEmpty()) {
			if (effectGroup.getEffects().size() != 0) return;
			effectGroup.release();
			effectGroup = null;
			applyResizeToEffects();
		}
	}

	public void setTransition(boolean enabled, TransitionListener listener) {
		transitionEnabled  = enabled;
		transitionListener = listener;
	}

	/**
	 * Texture coordinates are recomputed every frame from scaleMode, isFrontCamera and sizeDirty;
	 * each buffer is cleared, filled and rewound so GL reads it from index 0.
	 */
	public final void uploadBuffers() {
		float[] vertices = GeometryConstants.VERTEX_COORDS;
		float[] texCoords = CameraMath.computeTexCoords(scaleMode, isFrontCamera, sizeDirty);
		vertexBuffer.clear();
		vertexBuffer.put(vertices).position(0);
		texCoordBuffer.clear();
		texCoordBuffer.put(texCoords).position(0);
	}

	/**
	 * Each pass gets its view, source and crop size all set to the view size; the null checks
	 * cover calls made before onSurfaceCreated has built the passes.
	 */
	public void applyResizeToEffects() {
		int w = viewWidth;
		int h = viewHeight;
		if (effectGroup != null) {
			effectGroup.setViewSize(w, h);
			effectGroup.setSourceSize(w, h);
			effectGroup.setCropSize(w, h);
		}
		if (oesTexture != null) {
			oesTexture.setViewSize(w, h);
			oesTexture.setTextureSize(w, h);
		}
		if (shaderPipeline != null) {
			shaderPipeline.setViewSize(w, h);
			shaderPipeline.setSourceSize(w, h);
			shaderPipeline.setCropSize(w, h);
		}
		if (tileEffects != null) {
			for (int i = 0; i<tileEffects.length; i++) {
				tileEffects[i].setViewSize(w, h);
				tileEffects[i].setSourceSize(w, h);
				tileEffects[i].setCropSize(w, h);
			}
		}
		if (overlayRenderer != null) {
			overlayRenderer.setViewSize(w, h);
			overlayRenderer.setSourceSize(w, h);
			overlayRenderer.setCropSize(w, h);
		}
	}

	/**
	 * Called when the camera posts a frame; the render it requests is the onDrawFrame that
	 * consumes the frame with updateTexImage.
	 */
	@Override
	public void onFrameAvailable(SurfaceTexture s) {
		glView.requestRender();
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig c) {
		GLES20.glDisable(GLES20.GL_DITHER);
		GLES20.glClearColor(255f, 255f, 255f, 0f);
		GLES20.glEnable(GLES20.GL_CULL_FACE);
		GLES20.glEnable(GLES20.GL_DEPTH_TEST);

		// Existing pass objects are reused, but init runs every time, so a re-created GL context
		// gets fresh GL resources.
		if (oesTexture == null) {
			oesTexture = new OesTexture(context);
		}
		oesTexture.init();

		if (shaderPipeline == null) {
			shaderPipeline = new ShaderPipeline(context);
		}
		shaderPipeline.init();

		if (tileEffects == null) {
			tileEffects = new TileEffect[6];
			for (int i = 0; i < tileEffects.length; i++) {
				tileEffects[i] = new TileEffect(context);
			}
		}
		for (int i = 0; i<tileEffects.length;i++)
			tileEffects[i].init();

		if (overlayRenderer == null) {
			overlayRenderer = new OverlayRenderer(context);
		}
		overlayRenderer.init();

		if (cameraTextureId == -1) {
			cameraTextureId = Display2.createExternalTexture();
			if (cameraTextureId != -1) {
				cameraSurfaceTexture = new SurfaceTexture(cameraTextureId);
				cameraSurfaceTexture.setOnFrameAvailableListener(this);
			}
		}

		// Runs even when texture creation returned -1, in which case cameraSurfaceTexture may
		// still be null.
		surfaceCallback.onSurfaceReady(cameraSurfaceTexture);
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		GLES20.glViewport(0, 0, width, height);
		viewWidth = width;
		viewHeight = height;
		scaleMode = ScaleMode.NORMAL;
		sizeDirty = true;
	}

	public void setSourcePlacement(AspectRatio ratio, int top, int width,
								   int height, boolean front) {
		// The copy keeps the old target as the starting point for an interpolated transition.
		currentPlacement = targetPlacement.copy();
		targetPlacement.aspectRatio = ratio.getRatio();
		targetPlacement.top = top;
		targetPlacement.width = width;
		targetPlacement.height = height;
		isFrontCamera = front;
		needsLayoutRecalc = true;

		// During a transition, interpolate from the previous placement
		if (transitionEnabled) {
			pendingChange = true;
		}
	}

	public void setViewMode(ViewMode mode) {
	}

	// Constructor ---

	public GlRenderer(GLSurfaceView surfaceView, SurfaceCallback cb, Context ctx) {
		ViewMode defaultMode = ViewMode.CENTER_INSIDE;
		glView = surfaceView;
		surfaceCallback = cb;
		context = ctx;

		// Four bytes per float; native order is the byte order GL expects for client-side arrays.
		vertexBuffer = ByteBuffer.allocateDirect(GeometryConstants.VERTEX_COORDS.length * 4)
				.order(ByteOrder.nativeOrder()).asFloatBuffer();
		vertexBuffer.put(GeometryConstants.VERTEX_COORDS).position(0);

		texCoordBuffer = ByteBuffer.allocateDirect(GeometryConstants.TEXTURE_COORDS.length * 4)
				.order(ByteOrder.nativeOrder()).asFloatBuffer();
		texCoordBuffer.put(GeometryConstants.TEXTURE_COORDS).position(0);
	}

	// Placement interpolation helpers ---

	public Placement interpolatePlacement(Placement from, Placement to, float t) {
		Placement result = from.copy();
		result.top = lerpInt(from.top, to.top, t);
		result.aspectRatio = lerpFloat(from.aspectRatio, to.aspectRatio, t);
		return result;
	}

	/**
	 * The cast truncates toward zero: going from 0 to 3 at t 0.5 gives 1.
	 */
	public final int lerpInt(int from, int to, float t) {
		return (int) (from * (1f - t) + to * t);
	}

	public final float lerpFloat(float from, float to, float t) {
		return from * (1f - t) + to * t;
	}

	// Projection / camera utilities ---

	/**
	 * Fits the placement's aspect ratio into the view (minus the top inset) and
	 * computes the texture crop range for the source size.
	 */
	public final ViewLayout computeLayout(Placement placement) {
		// Example with a 1080x1920 view, top 0, aspect 0.75 and NORMAL mode: texAspect is 0.5625,
		// so fittedH = 1080 / 0.75 = 1440, fittedW = 1080, offsetY = 240, and unset width and
		// height fall back to 1080x1440.
		final int viewW = viewWidth;
		final int viewH = viewHeight;
		final int top = placement.top;
		final float viewAspect = placement.aspectRatio;

		int textureW = viewW;
		int textureH = viewH - top;

		if (ScaleMode.ROTATION_270 == scaleMode ||
			ScaleMode.ROTATION_90 == scaleMode) {
			int temp = textureW;
			textureW = textureH;
			textureH = temp;
		}

		final float texAspect = textureW / (float) textureH;
		final float aspectDiff = viewAspect - texAspect;

		int fittedW;
		int fittedH;
		if (0f == aspectDiff) {
			fittedW = textureW;
			fittedH = textureH;
		} else if (0f < aspectDiff) {
			fittedH = (int)(textureW / viewAspect);
			fittedW = textureW;
		} else {
			fittedW = (int)(textureH * viewAspect);
			fittedH = textureH;
		}

		int screenW = placement.width;
		int screenH = placement.height;

		// Width and height at or below zero (the Placement default is -1) fall back to the fitted
		// size.
		if (screenW<=0||screenH<=0) {
			screenW = fittedW;
			screenH = fittedH;
		}

		// A landscape texture swaps the screen dimensions before their ratio is taken.
		if (textureH < textureW) {
			int tmp = screenW;
			screenW = screenH;
			screenH = tmp;
		}

		int left = (textureW - fittedW) / 2;
		int offY = (textureH - fittedH) / 2;
		float scaleX = 1f;
		float scaleY = 1f;
		float cropX = 0;
		float cropY = 0;
		final float screenRatio = screenH / (float) screenW;

		// Continuing the example: screenRatio is 1440 / 1080 ≈ 1.33, above 0.75, so scaledW = 1440
		// * 1440 / 1080 = 1920, cropX = 840 * 0.5 / 1920 = 0.21875 and scaleX = 0.78125.
		if (screenRatio != viewAspect) {
			if (screenRatio < viewAspect) {
				// Integer multiplication and division here truncate before the crop fraction is
				// computed.
				final int scaledH = fittedW * screenW / screenH;
				cropY = Math.abs(scaledH - fittedH) * 0.5f / scaledH;
				scaleY = 1f - cropY;
			} else {
				final int scaledW = fittedH * screenH / screenW;
				cropX = Math.abs(scaledW - fittedW) * 0.5f / scaledW;
				scaleX = 1f - cropX;
			}
		}

		ViewLayout viewLayout = new ViewLayout();
		viewLayout.viewWidth = viewW;
		viewLayout.viewHeight = viewH;
		viewLayout.offsetX = left;
		viewLayout.offsetY = offY;
		viewLayout.sourceTop = top;
		viewLayout.cropX = cropX;
		viewLayout.scaleX = scaleX;
		viewLayout.cropY = cropY;
		viewLayout.scaleY = scaleY;

		return viewLayout;
	}

	/**
	 * -1 marks a field as unset.
	 */
	public class Placement {
		public float aspectRatio = -1f;
		public int top = -1;
		public int left = -1;
		public int right = -1;
		public int width = -1;
		public int height = -1;

		public Placement copy() {
			Placement placement = new Placement();
			placement.aspectRatio = aspectRatio;
			placement.top = top;
			placement.left = left;
			placement.right = right;
			placement.width = width;
			placement.height = height;
			return placement;
		}
	}

	/**
	 * The defaults (no offset, crop 0, scale 1) describe an uncropped full view.
	 */
	public class ViewLayout {
		public int viewWidth =0;
		public int viewHeight  =0;
		public int offsetX = 0;
		public int offsetY  =0;
		public int sourceTop   = 0;
		public float cropX  = 0f;
		public float scaleX =1f;
		public float cropY = 0f;
		public float scaleY = 1f;
	}

	/**
	 * Writes to shaderPipeline, which exists only after onSurfaceCreated, so this must run on the
	 * GL thread after surface creation.
	 */
	public final void applyLayout(final ViewLayout layout) {
		shaderPipeline.setViewWidth(layout.viewWidth);
		shaderPipeline.setViewHeight(layout.viewHeight);
		shaderPipeline.setOffsetX(layout.offsetX);
		shaderPipeline.setOffsetY(layout.offsetY);
		shaderPipeline.setSourceTop(layout.sourceTop);
		shaderPipeline.setCropX(layout.cropX);
		shaderPipeline.setScaleX(layout.scaleX);
		shaderPipeline.setCropY(layout.cropY);
		shaderPipeline.setScaleY(layout.scaleY);
	}
}
