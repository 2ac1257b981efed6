/*
 * Draws a bitmap layer attached to a parent BrushLayer by compositing its bitmap against the
 * parent's source image through nested offscreen layers and Porter-Duff modes. drawContent turns
 * the blend mode, opacity and colour filter into settings of the paint used for the outermost
 * saveLayer, then picks drawSimple or drawWithBlur from the renderMode field; drawComposited is a
 * separate drawing path. updateBlurredBitmap rebuilds a blurred edge bitmap in the background, and
 * that bitmap is drawn over the result only while the layer is not dirty. The dirty flag, the
 * lazily created xfermodes and the single shared paint are state that every draw method reads and
 * rewrites, so paint settings are set again before each saveLayer.
 */
package app.editor.image.core.layer.item;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import androidx.annotation.NonNull;

import bolts.Task;

import li.protect.strings.runtime.StringDecoder;
import app.photo.editor.base.sticker.EdgeBitmap;
import app.photo.editor.base.sticker.IdGenerator;
import app.editor.image.core.data.cache.BitmapCache;
import li.photo.editor.core.model.LayerData;
import li.imaging.lib.effects.color.util.ColorFilterFactory;
import li.imaging.lib.effects.color.model.ColorAdjustment;

public class BitmapLayer extends TransformableItem {
   /**
    * Xfermodes are created on first use by the draw methods and then reused; dstInMode is used
    * only by drawWithBlur and dstOutMode only by the renderMode 2 branch of drawComposited.
    */
   public PorterDuffXfermode dstInMode;
   /**
    * Result of the last background rebuild; every updateBlurredBitmap call clears it first, so it
    * stays null until a rebuild produces a bitmap.
    */
   public Bitmap blurredBitmap;
   public Bitmap bitmap;
   /**
    * Mask image drawn with the parent's matrix; the constructor fills it from the parent, and
    * getSourceBitmap fills it again when it is null.
    */
   public Bitmap sourceBitmap = null;
   public BrushLayer parentLayer;
   public Paint paint;
   public PorterDuffXfermode srcMode;
   public PorterDuffXfermode srcInMode;
   public PorterDuffXfermode dstOutMode;
   /**
    * Rebuilt on each drawContent from data.blend, and null when there is no blend or no
    * Porter-Duff mode.
    */
   public PorterDuffXfermode blendMode;
   public EdgeBitmap edgeBitmap;
   /**
    * Built by updateColorFilter and applied through the paint of the outer layer in drawSimple and
    * drawWithBlur.
    */
   public ColorMatrixColorFilter colorFilter;
   public BitmapLayer.Callback2 callback;
   /**
    * Set only through setColorAdjustment; when non-null it wins over data.colorAdjustment in
    * getColorAdjustment and updateColorFilter.
    */
   public ColorAdjustment colorAdjustment;
   public int backgroundColor;
   /**
    * Once true, the blurred overlay is no longer drawn and updateBlurredBitmap stops rebuilding
    * it; nothing in this class clears it after construction.
    */
   public boolean dirty;
   /**
    * Chooses the draw path: 0 selects drawSimple and any other value drawWithBlur, while only 1
    * lets a blurred bitmap be built.
    */
   public int renderMode;

   public BitmapLayer(BrushLayer parentLayer, LayerData config, Bitmap bitmap) {
      this.backgroundColor = Color.parseColor(StringDecoder.decode(""));
      this.dirty = false;
      this.renderMode = 1;
      this.data = config;
      if (config != null) {
         config.type = 7;
      }

      // parentLayer must be non-null, because its source id and source bitmap are read here, so a
      // new layer starts out pointing at the parent's source.
      this.data.sourceBitmapId = parentLayer.data.sourceBitmapId;
      this.parentLayer = parentLayer;
      this.paint = new Paint();
      this.paint.setAntiAlias(true);
      this.bitmap = bitmap;
      this.sourceBitmap = parentLayer.getSourceBitmap();
   }

   public TransformableItem getParentLayer() {
      return this.parentLayer;
   }

   /**
    * With no explicit adjustment, creates one on the layer data at the first request, so the
    * caller edits the stored data; from then on drawComposited treats the layer as dirty.
    */
   public ColorAdjustment getColorAdjustment() {
      if (this.colorAdjustment != null) {
         return this.colorAdjustment;
      } else {
         if (this.data.colorAdjustment == null) {
            this.data.colorAdjustment = new ColorAdjustment();
         }

         return this.data.colorAdjustment;
      }
   }

   public void setCallback(BitmapLayer.Callback2 callback) {
      this.callback = callback;
   }

   /**
    * Reports the paint's current alpha, which drawContent last set from the blend opacity and
    * drawComposited resets to 255.
    */
   @Override
   public int getMaxAlpha() {
      return this.paint.getAlpha();
   }

   @Override
   public void drawContent(@NonNull Canvas canvas, int renderMode) {
      if (this.bitmap == null) {
         return;
      }

      if (this.data.blend != null) {
         PorterDuff.Mode mode;
         if ((mode = this.data.blend.getBlendMode()) != null) {
            this.blendMode = new PorterDuffXfermode(mode);
         } else {
            this.blendMode = null;
         }

         // Integer arithmetic: an opacity of 50 gives 50 * 255 / 100 = 127. Any blend, even one
         // without a Porter-Duff mode, marks the layer dirty.
         this.paint.setAlpha(this.data.blend.opacity * 255 / 100);
         this.dirty = true;
      } else {
         this.blendMode = null;
         this.paint.setAlpha(255);
      }

      // The outer saveLayer in the draw helpers captures this paint's alpha, xfermode and colour
      // filter, so the finished layer merges onto the canvas with this blend and opacity.
      this.paint.setXfermode(this.blendMode);
      // The path comes from the renderMode field; the renderMode argument is only passed on and
      // decides the background fill.
      if (this.getRenderMode() == 0) {
         this.drawSimple(canvas);
      } else {
         this.drawWithBlur(canvas, renderMode);
      }

   }

   /**
    * Draws either the renderMode 2 composite or, on a clean layer, the blurred edges alone; in
    * neither case is the layer's own bitmap shown, since it serves only as a shape.
    */
   public void drawComposited(@NonNull Canvas canvas, int renderMode) {
      if (this.bitmap == null) {
         return;
      }

      // A blend type, effect, colour adjustment, filter or mask in the data marks the layer dirty,
      // which disables the blurred branch below for this draw and every later one.
      if (this.data.blend != null && this.data.blend.blendType != 0) {
         this.dirty = true;
      } else if (this.data.effect != null) {
         this.dirty = true;
      } else if (this.data.colorAdjustment != null) {
         this.dirty = true;
      } else if (this.data.filter != null) {
         this.dirty = true;
      } else if (this.data.mask != null) {
         this.dirty = true;
      }

      int canvasWidth = canvas.getWidth();
      int canvasHeight = canvas.getHeight();
      this.paint.setAlpha(255);
      this.paint.setColorFilter(null);
      this.paint.setXfermode(null);
      // Each nested layer is saved with the paint as it stands just before its saveLayer, because
      // the paint is copied and applied when that layer is restored.
      int layeredCanvas = canvas.saveLayer(0.0F, 0.0F, (float) canvasWidth, (float) canvasHeight, this.paint, Canvas.ALL_SAVE_FLAG);
      // Fills the background colour and then removes it where this bitmap overlaps the parent's
      // source: the SRC_IN layer keeps source pixels only where the bitmap has alpha, and the
      // DST_OUT layer cuts that shape out of the fill.
      if (renderMode == 2) {
         canvas.drawColor(this.backgroundColor);
         if (this.dstOutMode == null) {
            this.dstOutMode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
         }

         this.paint.setXfermode(this.dstOutMode);
         int layeredCanvas1;
         layeredCanvas1 = canvas.saveLayer(0.0F, 0.0F, (float) canvasWidth, (float) canvasHeight, this.paint, Canvas.ALL_SAVE_FLAG);
         canvas.drawColor(0, PorterDuff.Mode.CLEAR);
         this.paint.setXfermode(null);
         canvas.drawBitmap(this.bitmap, this.getMatrix(), this.paint);
         if (this.srcMode == null) {
            this.srcMode = new PorterDuffXfermode(PorterDuff.Mode.SRC);
         }

         if (this.srcInMode == null) {
            this.srcInMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
         }

         this.paint.setXfermode(this.srcInMode);
         int layeredCanvas2;
         layeredCanvas2 = canvas.saveLayer(0.0F, 0.0F, (float) canvasWidth, (float) canvasHeight, this.paint, Canvas.ALL_SAVE_FLAG);
         canvas.drawColor(0, PorterDuff.Mode.CLEAR);
         this.paint.setXfermode(null);
         this.drawMask(canvas, this.paint);
         canvas.restoreToCount(layeredCanvas2);
         canvas.restoreToCount(layeredCanvas1);
      }
      else if (!this.dirty && renderMode != 2 && this.blurredBitmap != null) {
         int layeredCanvas1;
         layeredCanvas1 = canvas.saveLayer(0.0F, 0.0F, (float) canvasWidth, (float) canvasHeight, this.paint, Canvas.ALL_SAVE_FLAG);
         this.paint.setColorFilter(null);
         canvas.drawColor(0, PorterDuff.Mode.CLEAR);
         if (this.srcMode == null) {
            this.srcMode = new PorterDuffXfermode(PorterDuff.Mode.SRC);
         }

         this.paint.setXfermode(this.srcMode);
         this.drawMask(canvas, this.paint);
         if (this.srcInMode == null) {
            this.srcInMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
         }

         this.paint.setXfermode(this.srcInMode);
         int layeredCanvas2;
         layeredCanvas2 = canvas.saveLayer(0.0F, 0.0F, (float) canvasWidth, (float) canvasHeight, this.paint, Canvas.ALL_SAVE_FLAG);
         canvas.drawColor(0, PorterDuff.Mode.CLEAR);
         this.paint.setXfermode(null);
         canvas.drawBitmap(this.blurredBitmap, this.getMatrix(), this.paint);
         canvas.restoreToCount(layeredCanvas2);
         canvas.restoreToCount(layeredCanvas1);
      }
      canvas.restoreToCount(layeredCanvas);
   }

   @Override
   public int getHeight() {
      return this.bitmap == null ? 0 : this.bitmap.getHeight();
   }

   public Bitmap getBitmap() {
      return this.bitmap;
   }

   @Override
   public int getWidth() {
      return this.bitmap == null ? 0 : this.bitmap.getWidth();
   }

   /**
    * Each call registers the bitmap under a fresh id and stores that id in the layer data; with a
    * null bitmap, bitmapId keeps its old value.
    */
   public void cacheBitmap() {
      if (this.bitmap != null) {
         this.data.bitmapId = String.valueOf(IdGenerator.nextUpperId());
         BitmapCache.getInstance().put(this.data.bitmapId, this.bitmap);
      }
   }

   /**
    * The copy shares the bitmap and parent layer and takes over flags and options; the matrix is
    * duplicated, so moving the copy leaves this layer in place. renderMode is assigned directly,
    * so no blurred bitmap is built, and the callback, explicit colour adjustment and colour filter
    * are not carried over.
    */
   public BitmapLayer copy() {
      LayerData copyConfig = this.data.copy();
      BitmapLayer copyLayer = new BitmapLayer(this.parentLayer, copyConfig, this.bitmap);
      // Restores this layer's own source id, which the constructor replaced with the parent's.
      copyLayer.data.sourceBitmapId = this.data.sourceBitmapId;
      Matrix copyMatrix = new Matrix(this.getMatrix());
      copyLayer.flags = this.flags;
      copyLayer.options = this.options;
      copyLayer.applyMatrix(copyMatrix);
      copyLayer.renderMode = this.renderMode;
      return copyLayer;
   }

   @Override
   public Bitmap getSourceBitmap() {
      if (this.sourceBitmap == null && this.parentLayer != null) {
         this.sourceBitmap = this.parentLayer.getSourceBitmap();
      }

      return this.sourceBitmap;
   }

   /**
    * Follows the same pattern as cacheBitmap, for the source bitmap under sourceBitmapId.
    */
   public void saveSourceToCache() {
      if (this.sourceBitmap != null) {
         this.data.sourceBitmapId = String.valueOf(IdGenerator.nextUpperId());
         BitmapCache.getInstance().put(this.data.sourceBitmapId, this.sourceBitmap);
      }

   }

   /**
    * Copies the values into the layer's own adjustment, which is created on the first call, then
    * rebuilds the filter, and that marks the layer dirty.
    */
   public void setColorAdjustment(ColorAdjustment adjustment) {
      if (this.colorAdjustment == null) {
         this.colorAdjustment = new ColorAdjustment();
      }

      this.colorAdjustment.copyFrom(adjustment);
      this.updateColorFilter();
   }

   /**
    * Replacing the bitmap drops the blurred bitmap at once and, on a clean layer in renderMode 1,
    * starts a new background rebuild; setRenderMode does the same.
    */
   public void setBitmap(Bitmap bitmap) {
      this.bitmap = bitmap;
      this.updateBlurredBitmap();
   }

   public int getRenderMode() {
      return this.renderMode;
   }

   public void setRenderMode(int mode) {
      this.renderMode = mode;
      this.updateBlurredBitmap();
   }

   @Override
   public int getType() {
      return 4;
   }

   @Override
   public ColorFilter getColorFilter() {
      return this.colorFilter;
   }

   /**
    * A new mask marks the layer dirty, so the blurred overlay is no longer drawn.
    */
   @Override
   public void setSourceBitmap(Bitmap newSource) {
      this.sourceBitmap = newSource;
      this.dirty = true;
   }

   public void markDirty() {
      this.dirty = true;
   }

   /**
    * The explicit adjustment wins over the one in the layer data; with neither, the filter is
    * cleared but the dirty flag keeps its value.
    */
   public void updateColorFilter() {
      if (this.colorAdjustment != null) {
         this.colorFilter = ColorFilterFactory.createFilter(this.colorAdjustment);
         this.dirty = true;
      } else if (this.data.colorAdjustment != null) {
         this.colorFilter = ColorFilterFactory.createFilter(this.data.colorAdjustment);
         this.dirty = true;
      } else {
         this.colorFilter = null;
      }

   }

   /**
    * Draws skip the overlay until a rebuild stores a result; a rebuild that yields null leaves the
    * field null.
    */
   public final void updateBlurredBitmap() {
      this.blurredBitmap = null;
      if (this.renderMode == 1 && !this.dirty) {
         // Rebuilds the edge bitmap off the UI thread, then notifies the callback on it
         Task.callInBackground(() -> {
            // Cancels any previous EdgeBitmap before the field is replaced, so a newer call
            // supersedes an older one.
            EdgeBitmap previous = this.edgeBitmap;
            if (previous != null) {
               previous.cancel();
            }

            EdgeBitmap edgeBitmap = this.edgeBitmap = new EdgeBitmap(10);
            Bitmap bitmap = this.bitmap;
            if (bitmap != null) {
               edgeBitmap.loadBitmap(bitmap);
               Bitmap blurredBitmap = this.edgeBitmap.toBitmap();
               if (blurredBitmap != null) {
                  this.blurredBitmap = blurredBitmap;
               }

               this.edgeBitmap.releaseGrid();
            }

            return null;
         }).continueWith(task -> {
            // The continuation runs on the UI thread once the background step ends, whatever its
            // outcome, so the callback also fires when nothing was built.
            if (this.callback != null) {
               this.callback.call();
            }

            return null;
         }, Task.UI_THREAD_EXECUTOR);
      } else {
         this.blurredBitmap = null;
      }

   }

   /**
    * Drops the bitmap reference without recycling it; copies made by copy() hold the same bitmap.
    */
   @Override
   public void release() {
      super.release();
      this.bitmap = null;
   }

   /**
    * Draws the mask with the parent's matrix so it lines up with the parent layer; it prefers this
    * layer's source, falls back to the parent's, and draws nothing without a parent.
    */
   public final void drawMask(Canvas canvas, Paint paint) {
      if (this.parentLayer != null) {
         Matrix parentMatrix = this.parentLayer.getMatrix();
         if (this.sourceBitmap != null) {
            canvas.drawBitmap(this.sourceBitmap, parentMatrix, paint);
         } else if (this.parentLayer.getSourceBitmap() != null) {
            canvas.drawBitmap(this.parentLayer.getSourceBitmap(), parentMatrix, paint);
         }
      }

   }

   /**
    * Shows this bitmap in its own transform, clipped to the alpha of the parent's source: the mask
    * is drawn with SRC into a cleared layer, then the bitmap layer merges with SRC_IN, keeping
    * bitmap pixels only where the mask has alpha.
    */
   public final void drawSimple(Canvas canvas) {
      int canvasWidth = canvas.getWidth();
      int canvasHeight = canvas.getHeight();
      this.paint.setColorFilter(this.colorFilter);
      int outerLayer = canvas.saveLayer(0.0F, 0.0F, (float)canvasWidth, (float)canvasHeight, this.paint, Canvas.ALL_SAVE_FLAG);
      // The outer saveLayer has already captured alpha and filter, so they are reset for drawing
      // inside it.
      this.paint.setAlpha(255);
      this.paint.setColorFilter(null);
      canvas.drawColor(0, PorterDuff.Mode.CLEAR);
      if (this.srcMode == null) {
         this.srcMode = new PorterDuffXfermode(PorterDuff.Mode.SRC);
      }

      this.paint.setXfermode(this.srcMode);
      this.drawMask(canvas, this.paint);
      if (this.srcInMode == null) {
         this.srcInMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
      }

      this.paint.setXfermode(this.srcInMode);
      int innerLayer;
      innerLayer = canvas.saveLayer(0.0F, 0.0F, (float)canvasWidth, (float)canvasHeight, this.paint, Canvas.ALL_SAVE_FLAG);
      this.paint.setXfermode(null);
      Matrix matrix = this.getMatrix();
      canvas.drawBitmap(this.bitmap, matrix, this.paint);
      canvas.restoreToCount(innerLayer);
      canvas.restoreToCount(outerLayer);
   }

   /**
    * The reverse of drawSimple: the inner layer merges with DST_IN, so the parent's source shows
    * only where this bitmap has alpha.
    */
   public final void drawWithBlur(Canvas canvas, int renderMode) {
      int canvasWidth = canvas.getWidth();
      int canvasHeight = canvas.getHeight();
      // The background fill goes straight onto the canvas, outside the blended layer.
      if (renderMode == 2) {
         canvas.drawColor(this.backgroundColor);
      }

      this.paint.setColorFilter(this.colorFilter);
      int outerLayer = canvas.saveLayer(0.0F, 0.0F, (float)canvasWidth, (float)canvasHeight, this.paint, Canvas.ALL_SAVE_FLAG);
      this.paint.setAlpha(255);
      // CLEAR ignores the colour, so -1 here empties the layer just as 0 does elsewhere.
      canvas.drawColor(-1, PorterDuff.Mode.CLEAR);
      if (this.srcMode == null) {
         this.srcMode = new PorterDuffXfermode(PorterDuff.Mode.SRC);
      }

      this.paint.setColorFilter(null);
      this.paint.setXfermode(this.srcMode);
      this.drawMask(canvas, this.paint);
      if (this.dstInMode == null) {
         this.dstInMode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
      }

      this.paint.setXfermode(this.dstInMode);
      int innerLayer;
      innerLayer = canvas.saveLayer(0.0F, 0.0F, (float)canvasWidth, (float)canvasHeight, this.paint, Canvas.ALL_SAVE_FLAG);
      this.paint.setXfermode(null);
      Matrix matrix = this.getMatrix();
      canvas.drawBitmap(this.bitmap, matrix, this.paint);
      canvas.restoreToCount(innerLayer);
      canvas.restoreToCount(outerLayer);
      // The blurred overlay merges with the colour filter at full alpha and no blend mode, since
      // alpha was reset to 255 and the xfermode to null above.
      if (!this.dirty && renderMode != 2 && this.blurredBitmap != null) {
         this.paint.setColorFilter(this.colorFilter);
         int innerLayer1 = canvas.saveLayer(0.0F, 0.0F, (float)canvasWidth, (float)canvasHeight, this.paint, Canvas.ALL_SAVE_FLAG);
         this.paint.setColorFilter(null);
         canvas.drawColor(0, PorterDuff.Mode.CLEAR);
         if (this.srcMode == null) {
            this.srcMode = new PorterDuffXfermode(PorterDuff.Mode.SRC);
         }

         this.paint.setXfermode(this.srcMode);
         this.drawMask(canvas, this.paint);
         if (this.srcInMode == null) {
            this.srcInMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
         }

         this.paint.setXfermode(this.srcInMode);
         int innerLayer2;
         innerLayer2 = canvas.saveLayer(0.0F, 0.0F, (float)canvasWidth, (float)canvasHeight, this.paint, Canvas.ALL_SAVE_FLAG);
         this.paint.setXfermode(null);
         Matrix composedMatrix = this.getMatrix();
         canvas.drawBitmap(this.blurredBitmap, composedMatrix, this.paint);
         canvas.restoreToCount(innerLayer2);
         canvas.restoreToCount(innerLayer1);
      }

   }

   @Override
   public String toString() {
      return super.toString();
   }

   /**
    * Notified on the UI thread when a blurred-bitmap rebuild finishes.
    */
   public interface Callback2 {
      void call();
   }
}
