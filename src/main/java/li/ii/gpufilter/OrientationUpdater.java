/*
 * Declares one call that reorients rendering for a target, plus a static bridge that fills in an
 * omitted animated flag before forwarding to the receiver's own implementation.
 */
package li.ii.gpufilter;

import com.core.graphics.render.RenderTarget;

public interface OrientationUpdater {
   void updateOrientation(int orientation, RenderTarget target, boolean animated);

   public static final class UpdateDefaults {
       // Default-argument bridge: bit 4 of the mask means "animated" was omitted and defaults to true.
       public static void updateOrientation(OrientationUpdater receiver, int orientation, RenderTarget target, boolean animated, int $mask, Object $handler) {
           // A non-null handler marks a super call, which this bridge rejects instead of
           // forwarding.
           if ($handler != null) {
               throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: filter");
           }

           if (($mask & 4) != 0) {
               animated = true;
           }

           receiver.updateOrientation(orientation, target, animated);
       }
   }
}
