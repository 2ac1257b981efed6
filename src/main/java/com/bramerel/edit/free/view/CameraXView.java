/*
 * Hosts a GL camera preview with grid, focus ring, overlay and message views, and drives a
 * CameraController2 through sizing, preview, capture and lifecycle events. Preview and picture
 * sizes are picked from the current AspectRatio and the screen size, then pushed to the
 * SurfaceTexture, the controller and the GlRenderer; setupCamera runs these steps in that order
 * before starting the camera. Captured bytes arrive in onPictureBytes, are rotated, mirrored,
 * filtered, cropped and saved on a background Task, and the saved paths reach the EditorCallback
 * on the UI thread. Touches on the GL view are sorted into taps and drags, and a short tap inside
 * previewRect starts tap-to-focus. The static methods take the view as their first parameter and
 * forward to its fields or instance methods.
 */
package com.bramerel.edit.free.view;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.net.Uri;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.Lazy;
import kotlin.LazyKt;

import bolts.Task;

import cn.fenvolor.R;

import com.abc.camera.view.focus.FocusRingView;

import li.protect.strings.runtime.StringDecoder;
import li.core.app.lib.camera.CameraController2;
import app.ui.core.camera.result.callback.EditorCallback;
import li.core.app.lib.camera.callback.PreviewListener;
import com.camera.app.core.gl.renderer.GlRenderer;
import li.core.app.lib.camera.rotation.RotationHelper;
import li.core.app.lib.storage.bitmap.BitmapSaver;
import li.core.app.lib.surface.SurfaceCallback;
import app.base.core.util.storage.CameraMath;
import app.base.core.util.storage.FileUtils;
import li.core.app.toast.ToastUtils2;
import li.feature.camera.preview.ratio.AspectRatio;
import li.feature.camera.preview.result.CaptureResult;
import li.feature.camera.preview.view.CameraStateCallback;
import li.feature.camera.preview.view.CameraStateHolder;
import li.feature.camera.preview.view.CapturePictureHandler;
import li.feature.camera.preview.view.DefaultPreviewListener;
import li.feature.camera.preview.view.DelayedRunnable;
import li.feature.camera.preview.view.HeightSource;
import li.feature.camera.preview.view.MainHandler;
import li.feature.camera.preview.view.RenderCallback;
import li.feature.camera.preview.view.SizeSource;
import li.feature.camera.preview.view.SurfaceHandler;
import li.effects.gl.engine.base.effect.CameraProvider;
import li.effects.gl.engine.base.effect.EffectDescriptor;
import li.effects.gl.engine.base.effect.render.OverlayRenderer;
import li.effects.gl.engine.base.pipeline.FilterPipeline;
import li.effects.gl.engine.base.pipeline.GlCapability;
import li.effects.gl.engine.base.pipeline.OutputSurface;
import com.graphics.gles.image.pipeline.util.view.ViewMode;

import fenvolor.CameraGridView;
import fenvolor.OverlayView;
import fenvolor.PreviewGLView;

/**
 * The lifecycle-annotated methods below run only after bindLifecycle has registered this view as
 * an observer.
 */
public final class CameraXView extends FrameLayout implements LifecycleObserver {

   public static final String TAG = StringDecoder.decode("");
   public boolean cameraFront;
   public CameraController2 cameraController;
   public LifecycleOwner lifecycleOwner;
   public TextView messageView;
   public boolean processing;
   public int offsetX;
   public GlRenderer glRenderer;
   public EffectDescriptor effectDescriptor;
   public boolean flashOn;
   public AspectRatio aspectRatio;
   public CameraGridView gridView;
   public OverlayView overlayView;
   public CameraViewStatusListener cameraViewStatusListener;
   public PreviewGLView glSurfaceView;
   /**
    * Set by switchCamera and cleared by updateRenderSize, but only when an aspect ratio is set.
    */
   public boolean pendingSizeUpdate;
   public boolean fromGallery;
   /**
    * Set to true by both setupCamera and stopCamera; only the getter and setter read or change it
    * otherwise.
    */
   public boolean initCamera;
   public FocusRingView focusRingView;
   public boolean gridViewVisible;
   public int displayRotation;
   /**
    * 0 after ACTION_DOWN, 1 once the finger has moved past the threshold in handleTouch; a value
    * of 2 makes handleTouch reject every following non-down event.
    */
   public int touchState;
   public SurfaceTexture surfaceTexture;
   public EditorCallback editorCallback;
   public MotionEvent lastTouchEvent;
   public int offsetY;
   public boolean previewStarted;
   /**
    * Cleared by openCamera and set again by updateSurfaceBuffer once a ratio and a non-zero
    * preview height exist; startCapture, handleTapFocus and switchCamera do nothing while it is
    * false.
    */
   public boolean cameraReady;
   public Uri outputUri;
   public boolean isCapturing;
   public final MainHandler handler;
   /**
    * Filter strength from 0 to 100; the renderer gets it as a fade level, and processPhotoBytes
    * divides it by 100, so 75 gives an overlay strength of 0.75.
    */
   public int filterPercent;
   public SurfaceCallback surfaceCallback;
   public CameraStateHolder cameraState;
   public CameraStateCallback stateCallback;
   /**
    * Both sizes start at 720x720 and keep those values until updatePreviewSizes gets a non-null
    * answer from the controller.
    */
   public Point previewSize;
   public Point pictureSize;
   public GlRenderer.TransitionListener renderCallback;
   public final Lazy displaySize$delegate;
   public final Lazy heightOutFilter$delegate;
   /**
    * Area in view coordinates where a tap triggers focus; updatePreviewRect rebuilds it whenever
    * the aspect ratio changes.
    */
   public Rect previewRect;
   public CameraController2.CapturePictureListener capturePictureListener;
   public PreviewListener glListener;
   /**
    * -1 means no orientation has been reported yet; startCapture turns -1 into 0 before the
    * capture runs, and processPhotoBytes adds or subtracts this value from the sensor orientation.
    */
   public int rotationOffset;
   /**
    * Default capture timeout of 3000 ms, replaced by each startCapture call.
    */
   public long timeoutMillis;
   public final Runnable delayedTask;

   /**
    * The handler, surfaceCallback and glListener must exist before initViews runs, because
    * initViews ends in bindRenderer, which hands surfaceCallback and glListener to the GlRenderer;
    * calling initViews earlier would pass nulls.
    */
   public CameraXView(Context context, AttributeSet set) {
      super(context, set);
      Looper mainLooper = Looper.getMainLooper();
      handler = new MainHandler(this, mainLooper);
      filterPercent = 100;
      surfaceCallback = new SurfaceHandler(this);
      cameraState = new CameraStateHolder();
      stateCallback = new CameraStateCallback(this);
      previewSize = new Point(720, 720);
      pictureSize = new Point(720, 720);
      renderCallback = new RenderCallback(this);
      displaySize$delegate = LazyKt.lazy(SizeSource.INSTANCE);
      heightOutFilter$delegate = LazyKt.lazy(new HeightSource(this));
      previewRect = new Rect();
      capturePictureListener = new CapturePictureHandler(this);
      glListener = new DefaultPreviewListener();
      rotationOffset = -1;
      timeoutMillis = 3000L;
      delayedTask = new DelayedRunnable(this);
      initViews();
   }

   /**
    * Task continuation that runs on the UI thread after processPhotoBytes. Element 0 becomes the
    * primary path and element 1, if present, the secondary one. A null result, for example from a
    * failed task, skips the EditorCallback, but the overlay is hidden in every case. The null
    * return only fills the continuation's result.
    */
   public static final String handleSavedPaths(CameraXView xView, Task task) {
      if (task == null) {
         return null;
      }
      CaptureResult captureResult = new CaptureResult();
      String[] savedPaths = (String[]) task.getResult();
      if (savedPaths != null) {
         captureResult.setPrimaryPath(savedPaths[0]);
         if (savedPaths.length > 1) {
            captureResult.setSecondaryPath(savedPaths[1]);
         }
         EditorCallback cb = xView.editorCallback;
         if (cb != null) {
            cb.onResult(captureResult);
         }
      }
      OverlayView ov = xView.overlayView;
      if (ov != null) {
         ov.hide();
      }
      return null;
   }

   public static final void setSurfaceTexture(CameraXView xView, SurfaceTexture surfaceTexture) {
      xView.surfaceTexture = surfaceTexture;
   }

   public static final long getTimeoutMillis(CameraXView xView) {
      return xView.timeoutMillis;
   }

   public static final TextView getMessageView(CameraXView xView) {
      return xView.messageView;
   }

   public static final void setCapturing(CameraXView xView, boolean isCapturing) {
      xView.isCapturing = isCapturing;
   }

   public static final CameraController2 getCameraController(CameraXView xView) {
      return xView.cameraController;
   }

   public static final boolean dispatchTouch(CameraXView xView, View view, MotionEvent event) {
      return xView.handleTouch(event);
   }

   public static final OverlayView getOverlayView(CameraXView xView) {
      return xView.overlayView;
   }

   public static final void createControllerFor(CameraXView xView) {
      xView.createController();
   }

   public static final void releaseCameraFor(CameraXView xView) {
      xView.stopCamera();
   }

   private final Size getMDisplaySize() {
      return (Size) displaySize$delegate.getValue();
   }

   private final int getMHeightOutFilter() {
      return ((Number) heightOutFilter$delegate.getValue()).intValue();
   }

   public static final void setTimeoutMillis(CameraXView xView, long timeoutMillis) {
      xView.timeoutMillis = timeoutMillis;
   }

   public static final CameraGridView getGridView(CameraXView xView) {
      return xView.gridView;
   }

   public static final void updateRenderSizeFor(CameraXView xView) {
      xView.updateRenderSize();
   }

   public static final Size getDisplaySize(CameraXView xView) {
      return xView.getMDisplaySize();
   }

   public static final void onPictureBytesFor(CameraXView xView, byte[] bytes) {
      xView.onPictureBytes(bytes);
   }

   public static final GlRenderer getGlRenderer(CameraXView xView) {
      return xView.glRenderer;
   }

   public static final void openCameraFor(CameraXView xView) {
      xView.openCamera();
   }

   /**
    * Runs on a background thread. It decodes the JPEG bytes, rotates and mirrors the image to
    * match the preview, applies the selected filter, crops to the chosen aspect ratio when it
    * differs from the picture ratio, and saves the result. It returns { copyOrPrimary, primary }:
    * element 0 is the same primary path when fromGallery is set, otherwise a second saved copy.
    */
   public static final String[] processPhotoBytes(CameraXView xView, byte[] bytes) {
      Point picture = xView.pictureSize;
      float pictureRatio = picture.x * 1.0F / picture.y;
      Point preview = xView.previewSize;
      float previewRatio = preview.x * 1.0F / preview.y;
      // When an aspect ratio is set, it replaces the preview ratio in the crop check. For example,
      // a 4000x3000 picture (1.333) with a 1:1 ratio (1.0) is cropped.
      AspectRatio ratioView = xView.aspectRatio;
      if (ratioView != null) {
         previewRatio = ratioView.getWidth() * 1.0F / ratioView.getHeight();
      }

      Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

      CameraController2 cameraController = xView.cameraController;
      if (cameraController != null) {
         int orientation = cameraController.getSensorOrientation();
         boolean front = cameraController.isFrontCamera();
         // Front camera: sensor orientation minus offset; back camera: orientation plus offset.
         // For example, back 90 + offset 90 gives 180. The sum is not reduced modulo 360, so 270 +
         // 90 gives 360 and still goes through a full-turn rotation.
         int rotationOffset = xView.rotationOffset;
         int rotate;
         if (front) {
            rotate = orientation - rotationOffset;
         } else {
            rotate = orientation + rotationOffset;
         }
         if (rotate != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotate);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
         }

         // Front-camera images are flipped horizontally after the rotation, so the saved photo is
         // mirrored the same way as the preview.
         if (front) {
            Matrix matrix = new Matrix();
            matrix.postScale(-1.0F, 1.0F);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
         }
      }

      EffectDescriptor descriptor = xView.effectDescriptor;
      // With no descriptor, or with a filter id of 200070, no overlay is rendered onto the photo.
      if (descriptor != null && descriptor.filterId != 200070) {
         OverlayRenderer overlay = CameraProvider.INSTANCE.createRenderer(xView.getContext(), descriptor);
         if (overlay != null) {
            overlay.setStrength(xView.filterPercent / 100.0F);
         }

         if (overlay != null) {
            bitmap = xView.applyOverlay(overlay, bitmap);
         }
      }

      // Exact float comparison; only a ratio that is exactly equal skips cropping.
      boolean ratioEqual = pictureRatio == previewRatio;

      if (!ratioEqual) {
         int width = bitmap.getWidth();
         int height = bitmap.getHeight();
         AspectRatio cropRatio = xView.aspectRatio;
         if (cropRatio != null) {
            int targetHeight;
            int targetWidth;
            // Landscape bitmap. With 4000x3000 and ratio 1:1, targetHeight = 4000 is larger than
            // 3000, so the else arm crops the width to 3000, starting at x = 500. If createBitmap
            // throws, the uncropped bitmap is kept.
            if (width > height) {
               targetHeight = cropRatio.getHeight() * width / cropRatio.getWidth();
               targetWidth = cropRatio.getWidth() * height / cropRatio.getHeight();

               try {
                  bitmap = height >= targetHeight ? Bitmap.createBitmap(bitmap, 0, (height - targetHeight) / 2, width, targetHeight) : Bitmap.createBitmap(bitmap, (width - targetWidth) / 2, 0, targetWidth, height);
               } catch (Exception e) {
               }
            } else {
               // Portrait bitmap: the ratio terms swap places. With 3000x4000 and ratio 1:1,
               // targetHeight = 3000 fits within 4000, so rows from y = 500 are kept, giving
               // 3000x3000.
               targetHeight = cropRatio.getWidth() * width / cropRatio.getHeight();
               targetWidth = cropRatio.getHeight() * height / cropRatio.getWidth();

               try {
                  bitmap = height >= targetHeight ? Bitmap.createBitmap(bitmap, 0, (height - targetHeight) / 2, width, targetHeight) : Bitmap.createBitmap(bitmap, (width - targetWidth) / 2, 0, targetWidth, height);
               } catch (Exception e) {
               }
            }
         }
      }

      String primaryPath = BitmapSaver.saveBitmap(xView.getContext(), bitmap);
      return new String[] { xView.fromGallery ? primaryPath : BitmapSaver.saveBitmapCopy(xView.getContext(), bitmap), primaryPath };
   }

   public static final MainHandler getHandler(CameraXView xView) {
      return xView.handler;
   }

   public static final void onCaptureFailed(CameraXView xView) {
      OverlayView ov = xView.overlayView;
      if (ov != null) {
         ov.hide();
      }
   }

   /**
    * The callback is stored even when the camera is not ready, but onStart is called and the
    * capture started only when cameraReady is true. The real work runs in delayedTask, which is
    * posted to the main handler after timeout, output Uri and processing flag are stored.
    */
   public final void startCapture(long timeoutMillis, Uri outputUri, EditorCallback editorCallback, boolean processing) {
      this.editorCallback = editorCallback;
      if (!cameraReady) {
         return;
      }
      editorCallback.onStart();
      this.timeoutMillis = timeoutMillis;
      this.outputUri = outputUri;
      this.processing = processing;
      int offset = this.rotationOffset;
      // An orientation that was never reported (-1) becomes 0, so processPhotoBytes then rotates
      // by the sensor orientation alone.
      this.rotationOffset = offset == -1 ? 0 : offset;
      handler.post(delayedTask);
   }

   /**
    * Marks the preview as started, hands the current sizes to the controller before starting it,
    * then queues the current effect and fade level on the renderer again, so the preview keeps the
    * chosen filter after each restart.
    */
   public final void prepareCamera() {
      previewStarted = true;
      CameraController2 controller = cameraController;
      if (controller != null) {
         try {
            controller.setSizes(previewSize, pictureSize);
            controller.start();
         } catch (Exception e) {
            // only a CameraAccessException is ignored here
            if (!(e instanceof CameraAccessException)) {
               throw e;
            }
         }
      }
      EffectDescriptor descriptor = this.effectDescriptor;
      if (descriptor != null) {
         GlRenderer renderer = this.glRenderer;
         if (renderer != null) {
            renderer.queueEffect(descriptor);
         }
         GlRenderer renderer1 = this.glRenderer;
         if (renderer1 != null) {
            renderer1.setFadeLevel(filterPercent);
         }
      }
   }

   /**
    * Order matters. Sizes are chosen first, updateRenderSize uses the new previewSize,
    * updateSurfaceBuffer needs that size and sets cameraReady, and only then does prepareCamera
    * start the controller.
    */
   public final void setupCamera() {
      initCamera = true;
      updatePreviewSizes();
      updateRenderSize();
      updateSurfaceBuffer();
      prepareCamera();
   }

   /**
    * Stops the controller if there is one and raises initCamera.
    */
   public final void stopCamera() {
      CameraController2 controller = cameraController;
      if (controller != null) {
         controller.stop();
      }
      initCamera = true;
   }

   public final void startPreview() {
      CameraController2 controller = cameraController;
      if (controller != null) {
         controller.start();
      }
   }

   public final boolean isFrontCamera() {
      CameraController2 controller = cameraController;
      return controller != null && controller.isFrontCamera();
   }

   /**
    * Sends the renderer the source placement. Rotation is 0 when the chosen ratio equals the
    * screen's ratio as a float, and RotationHelper.defaultRotation() otherwise. Without an aspect
    * ratio nothing happens and pendingSizeUpdate keeps its value.
    */
   public final void updateRenderSize() {
      AspectRatio ratio = this.aspectRatio;
      if (ratio != null) {
         Size size = new Size(CameraMath.screenSize().x, CameraMath.screenSize().y);
         AspectRatio screenRatio = AspectRatio.of(size.getWidth(), size.getHeight());
         int rotation = ratio.toFloat() == screenRatio.toFloat() ? 0 : RotationHelper.defaultRotation();
         GlRenderer renderer = this.glRenderer;
         if (renderer != null) {
            Point preview = this.previewSize;
            renderer.setSourcePlacement(this.aspectRatio, rotation, preview.x, preview.y, cameraFront);
         }
         pendingSizeUpdate = false;
      }
   }

   /**
    * Clears cameraReady until updateSurfaceBuffer sets it again, applies the current facing to the
    * controller, then refreshes the sizes; it does not start the preview itself.
    */
   public final void openCamera() {
      cameraReady = false;
      CameraController2 controller = cameraController;
      if (controller != null) {
         controller.setFrontCamera(cameraFront);
      }
      updatePreviewSizes();
   }

   /**
    * Without display rotation, without a ratio, or with a ratio equal to the display's own, the
    * rect covers the whole display. Otherwise the ratio is fitted inside the width and the
    * filtered height, and centred. Example: display width 1080, filtered height 1920, ratio 3:4.
    * Because 1080 < 1920*4/3 = 2560, height = 3*1080/4 = 810 and offsetY = (1920-810)/2 = 555,
    * giving Rect(0, 555, 1080, 1365).
    */
   public final void updatePreviewRect() {
      int width = getMDisplaySize().getWidth();
      int height;
      AspectRatio ratio;
      if (displayRotation != 0 && (ratio = this.aspectRatio) != null
            && !ratio.equals(AspectRatio.of(getMDisplaySize().getWidth(), getMDisplaySize().getHeight()))) {
         if (width < getMHeightOutFilter() * ratio.getHeight() / ratio.getWidth()) {
            height = ratio.getWidth() * width / ratio.getHeight();
            this.offsetX = 0;
            this.offsetY = (getMHeightOutFilter() - height) / 2;
         } else {
            // Width-limited arm: the full filtered height is used, and the width is centred
            // horizontally within the display width.
            width = getMHeightOutFilter() * ratio.getHeight() / ratio.getWidth();
            height = getMHeightOutFilter();
            this.offsetX = (getMDisplaySize().getWidth() - width) / 2;
            this.offsetY = 0;
         }
      } else {
         width = getMDisplaySize().getWidth();
         height = getMDisplaySize().getHeight();
         this.offsetX = 0;
         this.offsetY = 0;
      }
      previewRect = new Rect(offsetX, offsetY, width + offsetX, height + offsetY);
   }

   /**
    * Renders the overlay onto an offscreen surface of the bitmap's size and returns the rendered
    * copy. Overlay, pipeline and surface are released after renderBitmap returns. On
    * OutOfMemoryError the input bitmap is returned unchanged.
    */
   public final Bitmap applyOverlay(OverlayRenderer overlay, Bitmap bitmap) {
      try {
         FilterPipeline pipeline = new FilterPipeline(overlay);
         OutputSurface surface = new OutputSurface(bitmap.getWidth(), bitmap.getHeight());
         surface.attachPipeline(pipeline);
         pipeline.loadBitmap(bitmap, false);
         Bitmap rendered = surface.renderBitmap();
         overlay.release();
         pipeline.release();
         surface.release();
         bitmap = rendered;
      } catch (OutOfMemoryError e) {
      }
      return bitmap;
   }

   /**
    * The preview size is chosen first from the screen size and the target ratio. The picture size
    * is then chosen for the ratio of that preview size, so a 1440x1080 preview asks for a 1.333
    * picture. A null answer from the controller leaves the previous size in place.
    */
   public final void updatePreviewSizes() {
      AspectRatio ratio = this.aspectRatio;
      if (ratio == null) {
         return;
      }
      double ratioValue = ratio.getWidth() * 1.0 / ratio.getHeight();
      Size screen = new Size(CameraMath.screenSize().x, CameraMath.screenSize().y);
      CameraController2 controller = cameraController;
      Size pictureOut = null;
      Size previewOut;
      if (controller != null) {
         previewOut = controller.chooseOutputSize(screen, ratioValue);
      } else {
         previewOut = null;
      }
      if (previewOut != null) {
         this.previewSize.set(previewOut.getWidth(), previewOut.getHeight());
      }
      CameraController2 controller1 = cameraController;
      if (controller1 != null) {
         Point preview = this.previewSize;
         pictureOut = controller1.chooseSizeForRatio(screen, preview.x * 1.0 / preview.y);
      }
      if (pictureOut != null) {
         pictureSize.set(pictureOut.getWidth(), pictureOut.getHeight());
      }
   }

   /**
    * Inflates the layout and looks up the child views. bindRenderer must come last because it
    * needs glSurfaceView. Touches on the GL view go through dispatchTouch to handleTouch.
    */
   @SuppressLint("ClickableViewAccessibility")
   public final void initViews() {
      View.inflate(getContext(), R.layout.jg, this);
      messageView = (TextView) findViewById(R.id.b2k);
      gridView = (CameraGridView) findViewById(R.id.s5);
      focusRingView = (FocusRingView) findViewById(R.id.g0);
      overlayView = (OverlayView) findViewById(R.id.hn);
      if (focusRingView != null) {
         focusRingView.setUIMode(1);
      }
      glSurfaceView = (PreviewGLView) findViewById(R.id.rv);
      FileUtils.initStorage();
      glSurfaceView.setOnTouchListener((view, event) -> dispatchTouch(this, view, event));
      bindRenderer();
   }

   public final CameraViewStatusListener getCameraViewStatusListener() {
      return cameraViewStatusListener;
   }

   public final CameraController2.CapturePictureListener getCapturePictureListener() {
      return capturePictureListener;
   }

   /**
    * Returns the stored flag, which may differ from the grid's actual visibility after
    * setGridViewVisibility.
    */
   public final boolean getGridViewVisibility() {
      return gridViewVisible;
   }

   public final boolean getInitCamera() {
      return initCamera;
   }

   /**
    * cameraReady becomes true as soon as a ratio and a non-zero preview height exist, even with no
    * controller or texture. The buffer size, the controller sizes and the preview texture are set
    * only when both a controller and a texture from setSurfaceTexture are present.
    */
   public final void updateSurfaceBuffer() {
      if (aspectRatio != null) {
         Point preview = this.previewSize;
         int y = preview.y;
         if (y != 0) {
            cameraReady = true;
            if (cameraController != null) {
               SurfaceTexture texture = surfaceTexture;
               if (texture == null) {
                  return;
               }
               texture.setDefaultBufferSize(preview.x, y);
               CameraController2 controller = cameraController;
               if (controller != null) {
                  controller.setSizes(this.previewSize, pictureSize);
               }
               CameraController2 controller1 = cameraController;
               if (controller1 != null) {
                  controller1.setPreviewTexture(surfaceTexture);
               }
            }
         }
      }
   }

   /**
    * Runs a 300 ms float animation on messageView; nothing happens when the view is absent.
    */
   public final void animateMessage(float from, float to) {
      TextView view = messageView;
      if (view != null) {
         ObjectAnimator.ofFloat(view, StringDecoder.decode(""), new float[]{from, to}).setDuration(300L).start();
      }
   }

   /**
    * Action 0 is ACTION_DOWN, 1 is ACTION_UP and 2 is ACTION_MOVE. The down event is copied with
    * obtain so its time and position remain valid after the framework reuses the original.
    */
   public final boolean handleTouch(MotionEvent event) {
      int actionMasked = event.getActionMasked();
      boolean handled = true;
      if (actionMasked == 0) {
         touchState = 0;
         this.lastTouchEvent = MotionEvent.obtain(event);
      } else {
         if (touchState == 2) {
            return false;
         }
         MotionEvent downEvent = this.lastTouchEvent;
         if (downEvent != null) {
            if (1 == event.getActionMasked()) {
               // A tap counts only if the up event comes within the tap timeout of the stored
               // event, with no drag seen and no capture or processing in progress. Any other up
               // resets the state and returns false.
               if (event.getEventTime() - downEvent.getEventTime() < ViewConfiguration.getTapTimeout()
                     && touchState == 0 && !isCapturing && !processing) {
                  handleTapFocus(downEvent);
               } else {
                  touchState = 0;
                  handled = false;
               }
               return handled;
            }
            // A move farther than ViewConfiguration.getTapTimeout() along x or y counts as a drag.
            // If that value is 100, a 120 px move sets state 1 and stores the move event in place
            // of the old one, so the following up is not treated as a tap.
            if (2 == event.getActionMasked() && (Math.abs(event.getX() - downEvent.getX())
                  > ViewConfiguration.getTapTimeout()
                  || Math.abs(event.getY() - downEvent.getY()) > ViewConfiguration.getTapTimeout())) {
               downEvent.recycle();
               this.lastTouchEvent = MotionEvent.obtain(event);
               touchState = 1;
            }
         }
      }
      return true;
   }

   /**
    * Bounds are inclusive on all four sides. A tap inside previewRect shows the focus ring, sends
    * the focus point, restarts the camera through prepareCamera, and notifies the status listener.
    * A tap outside is only logged.
    */
   public final void handleTapFocus(MotionEvent event) {
      if (!cameraReady) {
         return;
      }
      if (!previewStarted) {
         return;
      }
      int x = (int) event.getX();
      int y = (int) event.getY();
      Rect rect = this.previewRect;
      if (x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom) {
         FocusRingView ring = this.focusRingView;
         if (ring != null) {
            ring.startFocus(event.getX(), event.getY(), 0);
         }
         focusAtPoint((int) event.getX(), (int) event.getY());
         prepareCamera();
         CameraViewStatusListener listener = cameraViewStatusListener;
         if (listener != null) {
            listener.onFocusTapped();
         }
         return;
      }
      Log.d(TAG, StringDecoder.decode("") + this.previewRect);
   }

   /**
    * The renderer is created once with center-crop scaling and reused on later calls; the listener
    * and renderer are attached to the GL view on every call.
    */
   public final void bindRenderer() {
      if (glRenderer == null) {
         glRenderer = new GlRenderer(glSurfaceView, surfaceCallback, getContext());
         glRenderer.setViewMode(ViewMode.CENTER_CROP);
      }
      glSurfaceView.setListener(glListener);
      glSurfaceView.setGLRenderer(glRenderer);
   }

   /**
    * Null bytes report failure on the UI thread through onCaptureFailed. Otherwise the decoding
    * and saving run in Task.callInBackground, and handleSavedPaths continues on
    * Task.UI_THREAD_EXECUTOR, so view and callback work stays on the main thread.
    */
   public final void onPictureBytes(byte[] bytes) {
      if (bytes == null) {
         post(() -> onCaptureFailed(this));
         return;
      }
      Task.callInBackground(() -> processPhotoBytes(this, bytes))
            .continueWith(task -> handleSavedPaths(this, task), Task.UI_THREAD_EXECUTOR);
   }

   /**
    * A null owner, or an owner without a lifecycle, leaves the view unregistered, and onStart,
    * onStop and onDestroy are then not called automatically.
    */
   public final void bindLifecycle(LifecycleOwner lifecycleOwner) {
      this.lifecycleOwner = lifecycleOwner;
      if (lifecycleOwner != null) {
         Lifecycle lifecycle = lifecycleOwner.getLifecycle();
         if (lifecycle != null) {
            lifecycle.addObserver(this);
         }
      }
   }

   public final void pauseCamera() {
      CameraController2 controller = cameraController;
      if (controller != null) {
         controller.pause();
      }
   }

   /**
    * Returns true only when the message is hidden and no processing or capture is in progress.
    * Otherwise it cancels the pending delayedTask, hides the message, notifies onDismiss, clears
    * isCapturing and returns false.
    */
   public final boolean hideMessageIfNeeded() {
      View message = messageView;
      boolean messageVisible = message != null && message.getVisibility() == View.VISIBLE;
      if (!messageVisible && !processing) {
         return !isCapturing;
      }
      handler.removeCallbacks(delayedTask);
      View message1 = messageView;
      if (message1 != null) {
         message1.setVisibility(View.GONE);
      }
      EditorCallback callback = this.editorCallback;
      if (callback != null) {
         callback.onDismiss();
      }
      isCapturing = false;
      return false;
   }

   /**
    * A new controller replaces any existing one. The flash state is applied before openCamera sets
    * the facing and refreshes the sizes.
    */
   public final void createController() {
      CameraController2 controller = new CameraController2(getContext(), cameraState, stateCallback);
      cameraController = controller;
      controller.setFlash(flashOn);
      openCamera();
   }

   @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
   public final void onDestroy() {
      CameraController2 controller = cameraController;
      if (controller != null) {
         controller.release();
      }
      // A null token removes every pending callback and message on this handler, including the
      // delayed 1001, 1002 and 1004 messages and delayedTask.
      handler.removeCallbacksAndMessages(null);
   }

   @OnLifecycleEvent(Lifecycle.Event.ON_START)
   public final void onStart() {
      openCamera();
   }

   /**
    * Performs the same cleanup as hideMessageIfNeeded except for onDismiss, lets the screen turn
    * off again, then stops the controller.
    */
   @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
   public final void onStop() {
      handler.removeCallbacks(delayedTask);
      TextView message = messageView;
      if (message != null) {
         message.setVisibility(View.GONE);
      }
      isCapturing = false;
      setKeepScreenOn(false);
      stopCamera();
   }

   public final void setCameraFront(boolean cameraFront) {
      this.cameraFront = cameraFront;
   }

   public final void setCameraViewStatusListener(CameraViewStatusListener listener) {
      cameraViewStatusListener = listener;
   }

   public final void setCapturePictureListener(CameraController2.CapturePictureListener capturePictureListener) {
      this.capturePictureListener = capturePictureListener;
   }

   /**
    * Selecting the same filter id again does nothing. A renderType of 1 needs GlCapability
    * support; without it a toast is shown and the previous filter stays in place.
    */
   public final void setFilter(EffectDescriptor effectDescriptor) {
      EffectDescriptor current = this.effectDescriptor;
      if (current != null && current.filterId == effectDescriptor.filterId) {
         return;
      }
      if (effectDescriptor.renderType == 1 && !GlCapability.isSupported(getContext())) {
         ToastUtils2.show(getContext(), R.string.a1l);
         return;
      }
      this.effectDescriptor = effectDescriptor;
      GlRenderer renderer = this.glRenderer;
      if (renderer != null) {
         renderer.queueEffect(effectDescriptor);
      }
   }

   public final void setFilterPercent(int filterPercent) {
      this.filterPercent = filterPercent;
      GlRenderer renderer = this.glRenderer;
      if (renderer != null) {
         renderer.setFadeLevel(filterPercent);
      }
   }

   /**
    * A null argument counts as false, so the flash is turned off.
    */
   public final void setFlashMode(Boolean enabled) {
      boolean flash = flashOn = Boolean.TRUE.equals(enabled);
      CameraController2 controller = cameraController;
      if (controller != null) {
         controller.setFlash(flash);
      }
   }

   public final void setFromGallery(boolean fromGallery) {
      this.fromGallery = fromGallery;
   }

   /**
    * Only stores the flag; setGridViewVisible also updates the grid's actual visibility.
    */
   public final void setGridViewVisibility(boolean gridViewVisible) {
      this.gridViewVisible = gridViewVisible;
   }

   public final void setGridViewVisible(boolean gridViewVisible) {
      this.gridViewVisible = gridViewVisible;
      View grid = this.gridView;
      if (grid != null) {
         grid.setVisibility(gridViewVisible ? View.VISIBLE : View.GONE);
      }
   }

   public final void setInitCamera(boolean initCamera) {
      this.initCamera = initCamera;
   }

   /**
    * The previous offset goes into CameraMath.roundOrientation along with the new orientation, so
    * the result can depend on the last value.
    */
   public final void setOrientation(int orientation) {
      rotationOffset = CameraMath.roundOrientation(orientation, rotationOffset);
   }

   public final void toggleFlash() {
      boolean flash = flashOn ^= true;
      CameraController2 controller = cameraController;
      if (controller != null) {
         controller.setFlash(flash);
      }
   }

   /**
    * The grid ratio and previewRect are updated on every call. With refresh set, the camera is
    * paused, the grid hidden and a renderer transition started, the sizes and render placement are
    * recalculated, and messages 1001 (after 16 ms) and 1002 (after 100 ms) are sent to the main
    * handler.
    */
   public final void updateAspectRatio(boolean refresh, int displayRotation, AspectRatio aspectRatio) {
      this.aspectRatio = aspectRatio;
      this.displayRotation = displayRotation;
      CameraGridView grid = this.gridView;
      if (grid != null) {
         grid.setRatio(displayRotation, aspectRatio);
      }
      updatePreviewRect();
      if (refresh) {
         pauseCamera();
         handler.sendEmptyMessageDelayed(1001, 16L);
         View grid1 = this.gridView;
         if (grid1 != null) {
            grid1.setVisibility(View.GONE);
         }
         GlRenderer renderer = this.glRenderer;
         if (renderer != null) {
            renderer.setTransition(true, renderCallback);
         }
         updatePreviewSizes();
         updateRenderSize();
         handler.sendEmptyMessageDelayed(1002, 100L);
      }
   }

   /**
    * Only flips the facing flag and schedules handler messages 1001 (after 16 ms) and 1004 (after
    * 100 ms); it opens nothing itself. It returns early while the camera is not ready.
    */
   @MainThread
   public final void switchCamera() {
      if (!cameraReady) {
         return;
      }
      cameraFront ^= true;
      handler.sendEmptyMessageDelayed(1001, 16L);
      View grid = this.gridView;
      if (grid != null) {
         grid.setVisibility(View.GONE);
      }
      GlRenderer renderer = this.glRenderer;
      if (renderer != null) {
         renderer.setTransition(true, renderCallback);
      }
      pendingSizeUpdate = true;
      handler.sendEmptyMessageDelayed(1004, 100L);
   }

   /**
    * The rect spans from the tap point to the GL view's size; a tap at (300, 400) on a 1080x1920
    * view gives Rect(300, 400, 1080, 1920). previewRect is passed along with it.
    */
   public final void focusAtPoint(int x, int y) {
      int width = glSurfaceView.getWidth();
      int height = glSurfaceView.getHeight();
      Rect rect = new Rect(x, y, width, height);
      CameraController2 controller = cameraController;
      if (controller != null) {
         controller.focus(x, y, rect, previewRect);
      }
   }

   /**
    * Notified after a tap inside previewRect has started focusing and restarted the camera.
    */
   public interface CameraViewStatusListener {
      void onFocusTapped();
   }
}
