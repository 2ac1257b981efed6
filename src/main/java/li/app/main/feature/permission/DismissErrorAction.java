/*
 * Dismisses the shared PermissionDialog and then logs an event for one of PermissionRequester's
 * outcome callbacks, reading the same lazy dialog as the other dismiss actions of that flow.
 */
package li.app.main.feature.permission;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import li.protect.strings.runtime.StringDecoder;
import li.app.main.feature.ui.dialog.PermissionDialog;
import li.common.base.util.EventLogger;

public final class DismissErrorAction extends Lambda implements Function0 {
   public final Lazy<PermissionDialog> dialog;

   public DismissErrorAction(Lazy<? extends PermissionDialog> dialog) {
      super(0);
      this.dialog = (Lazy<PermissionDialog>) dialog;
   }

   public final void dismissAndShowError() {
      PermissionFlow.dialogOf(this.dialog).dismiss();
      // The event name is decoded at call time, and it is logged only after the dismiss has
      // returned.
      EventLogger.log(StringDecoder.decode(""));
   }

   @Override
   public Object invoke() {
      this.dismissAndShowError();
      return Unit.INSTANCE;
   }
}
