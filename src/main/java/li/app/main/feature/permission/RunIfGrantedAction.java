/*
 * Finishes a permission request. If the shared flag is unset, it logs an event and resets
 * PermissionRequester; if it is set, it posts event code 6 on EventBus and runs the caller's
 * optional action.
 */
package li.app.main.feature.permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import li.access.core.base.impl.request.PermissionRequester;
import li.protect.strings.runtime.StringDecoder;
import li.app.main.feature.event.EventBus;
import li.common.base.util.EventLogger;

public final class RunIfGrantedAction extends Lambda implements Function0 {
   public final Ref.BooleanRef granted;
   public final Function0<Unit> action;

   public RunIfGrantedAction(Ref.BooleanRef granted, Function0<Unit> action) {
      super(0);
      this.granted = granted;
      this.action = action;
   }

   public final void runIfGranted() {
      // A false flag means SaveFlagAction has not run for this request.
      if (!this.granted.element) {
         EventLogger.log(StringDecoder.decode(""));
         PermissionRequester.INSTANCE.reset();
      } else {
         EventBus.post(new EventBus.Event<>(6));
         // Exceptions from the action are swallowed, so this callback still returns normally.
         try {
            Function0<Unit> callback = this.action;
            if (callback != null) {
               callback.invoke();
            }
         } catch (Exception e) {
            // a failing callback is ignored
         }
      }

   }

   @Override
   public Object invoke() {
      this.runIfGranted();
      return Unit.INSTANCE;
   }
}
