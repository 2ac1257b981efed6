/*
 * Builds a PermissionDialog for the held activity on demand, so a Kotlin lazy can put off creating
 * it until its value is first read.
 */
package li.app.main.feature.permission;

import android.app.Activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import li.app.main.feature.ui.dialog.PermissionDialog;

public final class DialogFactory extends Lambda<PermissionDialog> implements Function0<PermissionDialog> {
   public final Activity activity;

   public DialogFactory(Activity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final PermissionDialog invoke() {
      // Each call makes a new dialog, and the lazy wrapper makes sure this runs once per flow.
      return new PermissionDialog(this.activity);
   }
}
