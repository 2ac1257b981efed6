/*
 * Snapshots a TransformableItem's placement: updateFrom maps the item's width and height through
 * its matrix into bounds, takes that box's center, and copies the item's rotation, scaled width
 * and scaled height into rotation, scale and alpha.
 */
package app.editor.image.core.layer.item;

import android.graphics.PointF;
import android.graphics.RectF;

public class LayerTransform {
   public PointF center = new PointF();
   public float rotation;
   public float scale;
   public float alpha;
   public RectF bounds = new RectF();

   public PointF getCenter() {
      return center;
   }

   public float getRotation() {
      return rotation;
   }

   public float getScale() {
      return scale;
   }

   public float getAlpha() {
      return alpha;
   }

   /**
    * Calls default_mode on the item first; the bounds and center objects are reused, so a PointF
    * obtained from getCenter sees later updates.
    */
   public void updateFrom(TransformableItem item) {
      item.default_mode();
      // Untransformed item bounds, mapped through the item's matrix
      bounds.top = (float)0;
      bounds.left = (float)0;
      bounds.right = (float)item.getWidth();
      bounds.bottom = (float)item.getHeight();
      item.getMatrix().mapRect(bounds);
      center.set(bounds.centerX(), bounds.centerY());
      rotation = item.getRotation();
      scale = item.getScaledWidth();
      alpha = item.getScaledHeight();
   }
}
