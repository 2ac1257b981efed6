/*
 * Draws a single bitmap tile through the item matrix and places it at the bottom-right of given
 * bounds, scaled to a fraction of their width chosen by the cutout options. layoutInBounds does
 * the first placement and later repositions, guided by three flags: initialized forces a fresh
 * layout, repositionPending asks for a rescale on the next layout, and matrixChanged decides
 * whether a reposition keeps the user's placement. applyMatrix sets matrixChanged by comparing
 * against the matrix saved at the first layout. The layer owns its bitmap and recycles it on
 * release or replacement.
 */
package app.editor.image.core.layer.item;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import li.photo.editor.core.feature.edit.overlay.CutoutOptions;
import li.photo.editor.core.feature.edit.overlay.OverlayManager;
import li.photo.editor.core.feature.edit.overlay.OverlaySize;
import li.photo.editor.core.model.LayerData;

public class TileLayer extends TransformableItem {
   public Bitmap bitmap;
   public boolean initialized = false;
   /**
    * Set by setTile when resetPosition is true, and consumed by the next layoutInBounds that finds
    * the layer already initialized.
    */
   public boolean repositionPending = false;
   public Paint paint;
   /**
    * True when the last applyMatrix differed from lastMatrix, which only the first layout sets.
    */
   public boolean matrixChanged = false;
   public CutoutOptions cutoutOptions;
   public Matrix lastMatrix = new Matrix();
   /** The cutout item that the layer shows (the sticker view's watermark). */
   public li.dwofo.idoelf.isajdi.ojdo.fod.dei.CutoutOptions itemOptions;

   public li.dwofo.idoelf.isajdi.ojdo.fod.dei.CutoutOptions getOptions() {
      return itemOptions;
   }

   public TileLayer(LayerData config, Bitmap bitmap) {
      this.data = config;
      if (config != null) {
         config.type = 8;
      }

      this.paint = new Paint();
      this.paint.setAntiAlias(true);
      if (bitmap != null) {
         this.bitmap = bitmap;
      }

   }

   public final boolean matricesEqual(Matrix first, Matrix second) {
      return first.equals(second);
   }

   public void markUninitialized() {
      this.initialized = false;
   }

   @Override
   public void drawContent(@NonNull Canvas canvas, int renderMode) {
      canvas.save();
      Matrix matrix = this.getMatrix();
      canvas.drawBitmap(this.bitmap, matrix, this.paint);
      canvas.restore();
   }

   @Override
   public int getHeight() {
      return this.bitmap == null ? 0 : this.bitmap.getHeight();
   }

   @Override
   public int getWidth() {
      return this.bitmap == null ? 0 : this.bitmap.getWidth();
   }

   /**
    * If the tile was moved since layout, a pending reposition is dropped so the position stays;
    * otherwise the next layoutInBounds lays it out from scratch.
    */
   public void invalidatePosition() {
      if (this.matrixChanged) {
         this.repositionPending = false;
      } else {
         this.initialized = false;
      }

   }

   @Override
   public int getType() {
      return 6;
   }

   @Override
   public boolean isRasterized() {
      return !OverlayManager.INSTANCE.isEnabled();
   }

   @Nullable
   public CutoutOptions getCutoutOptions() {
      return this.cutoutOptions;
   }

   @Override
   public int getMaxAlpha() {
      return 229;
   }

   /**
    * Recycles the bitmap unless it is already recycled and resets all layout flags, so a reused
    * layer lays out again from scratch.
    */
   @Override
   public void release() {
      super.release();
      if (this.bitmap != null && !this.bitmap.isRecycled()) {
         this.bitmap.recycle();
      }

      this.bitmap = null;
      this.matrixChanged = false;
      this.initialized = false;
      this.repositionPending = false;
   }

   @Override
   public Bitmap getSourceBitmap() {
      return this.bitmap;
   }

   @Override
   public TransformableItem applyMatrix(@Nullable Matrix matrix) {
      // Matrix.equals is false for a null argument, so a null matrix counts as changed.
      if (this.matricesEqual(this.lastMatrix, matrix)) {
         this.matrixChanged = false;
      } else {
         this.matrixChanged = true;
      }

      super.applyMatrix(matrix);
      return this;
   }

   /**
    * Stores the options read by layoutInBounds; with resetPosition, the next layout rescales the
    * tile and, if it was not moved, re-anchors it.
    */
   public void setTile(CutoutOptions options, boolean resetPosition) {
      if (resetPosition) {
         this.repositionPending = true;
      }

      this.cutoutOptions = options;
   }

   @Override
   public void setSourceBitmap(Bitmap bitmap) {
      if (this.bitmap != null && !this.bitmap.isRecycled()) {
         this.bitmap.recycle();
      }

      this.bitmap = bitmap;
   }

   // Anchors the tile at the bottom-right corner of the bounds, scaled down to a fraction of their width
   public void layoutInBounds(@Nullable RectF bounds) {
      // Requires cutoutOptions to be set; MEDIUM uses 40% of the bounds width, LARGE 50%, and any
      // other size 20%.
      if (bounds != null && this.bitmap != null) {
         float size = 0.2F;
         if (this.cutoutOptions.getSize() == OverlaySize.MEDIUM) {
            size = 0.4F;
         } else if (this.cutoutOptions.getSize() == OverlaySize.LARGE) {
            size = 0.5F;
         }

         float widthRatio = 1.0F;
         float width = bounds.width();
         float bitmapWidth = (float)this.getWidth();
         float bitmapHeight = (float)this.getHeight();
         float targetWidth = width * size;
         // Only shrinks, never enlarges: with bounds 1000 wide and the default 0.2, the target is
         // 200, so a 400x300 bitmap gets ratio 0.5 and lays out as 200x150 at (right - 200, bottom
         // - 150); a bitmap at most 200 wide keeps ratio 1.
         if (bitmapWidth > targetWidth) {
            widthRatio = targetWidth / bitmapWidth;
            bitmapHeight = bitmapHeight * targetWidth / bitmapWidth;
            bitmapWidth = targetWidth;
         }

         float baseX = bounds.right - bitmapWidth;
         float baseY = bounds.bottom - bitmapHeight;
         // The first layout replaces the whole matrix and saves it as lastMatrix for later change
         // checks.
         if (!this.initialized) {
            this.getMatrix().reset();
            this.getMatrix().setScale(widthRatio, widthRatio);
            this.getMatrix().postTranslate(baseX, baseY);
            this.initialized = true;
            this.lastMatrix.set(this.getMatrix());
         } else if (this.repositionPending) {
            this.repositionPending = false;
            // Matrix values: 0 and 4 are the x and y scale, 2 and 5 the translation, and 1 and 3
            // the skew.
            float[] matrixValues = new float[9];
            this.getMatrix().getValues(matrixValues);
            matrixValues[0] = widthRatio;
            matrixValues[4] = widthRatio;
            if (!this.matrixChanged) {
               matrixValues[2] = baseX;
               matrixValues[5] = baseY;
            } else {
               // Keep the moved position, but pull it back inside the bounds
               float currentX = matrixValues[2];
               // Only the right and bottom limits are enforced, by capping x at baseX and y at
               // baseY; a tile moved left or up keeps its place, and zeroing the skew entries
               // removes any rotation.
               if (baseY < matrixValues[5]) {
                  matrixValues[5] = baseY;
               }

               if (baseX < currentX) {
                  matrixValues[2] = baseX;
               }

               matrixValues[1] = 0.0F;
               matrixValues[3] = 0.0F;
            }

            // lastMatrix is not updated here, so later applyMatrix calls still compare against the
            // first layout.
            this.getMatrix().setValues(matrixValues);
         }

      }
   }
}
