/*
 * Holds crop edges, rotation, scale and a mode, starting every float at -1 and the mode at 0;
 * reset puts all seven fields back to those values.
 */
package app.editor.image.core.layer.item;

public class CropSettings {
   public float cropTop = -1f;
   public float cropLeft = -1f;
   public float cropRight = -1f;
   public float cropBottom = -1f;
   public float rotation = -1f;
   public float scale = -1f;
   public int mode = 0;

   public void reset() {
      mode = 0;
      cropTop = -1f;
      cropLeft = -1f;
      cropRight = -1f;
      cropBottom = -1f;
      rotation = -1f;
      scale = -1f;
   }
}
