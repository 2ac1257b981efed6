/*
 * Keeps one process-wide boolean that starts true and is read and written through static methods.
 * Holder exposes the same two operations as instance methods that delegate to those statics, so
 * changes through the shared holder and through the statics affect one value.
 */
package app.base.core.util.storage;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FeatureSwitch {
   public static boolean enabled = true;
   public static final FeatureSwitch.Holder holder = new FeatureSwitch.Holder(null);

   public static final void setEnabled(boolean enabled) {
      FeatureSwitch.enabled = enabled;
   }

   public static final boolean isEnabled() {
      return enabled;
   }

   public static final class Holder {
      public Holder() {
      }

      public final void setEnabled(boolean enabled) {
         FeatureSwitch.setEnabled(enabled);
      }

      public final boolean isEnabled() {
         return FeatureSwitch.isEnabled();
      }

      // Overload taking Kotlin's default-constructor marker.
      public Holder(DefaultConstructorMarker marker) {
         // Ignores the marker and runs the no-argument constructor; the static holder field is
         // created through this overload with null.
         this();
      }
   }
}
