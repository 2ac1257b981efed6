/*
 * Dismisses the PermissionDialog shared by one request flow when PermissionRequester calls it, and
 * returns Unit because Kotlin function types need a result.
 */
package li.app.main.feature.permission;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import li.app.main.feature.ui.dialog.PermissionDialog;

public final class DismissAction extends Lambda implements Function0 {
   public final Lazy<PermissionDialog> dialog;

   public DismissAction(Lazy<? extends PermissionDialog> dialog) {
      super(0);
      this.dialog = (Lazy<PermissionDialog>) dialog;
   }

   /**
    * Reading the lazy gives the dialog already made and shown by showAndRun, so this dismisses
    * that same window.
    */
   public final void dismissDialog() {
      PermissionFlow.dialogOf(this.dialog).dismiss();
   }

   @Override
   public Object invoke() {
      this.dismissDialog();
      return Unit.INSTANCE;
   }
}
