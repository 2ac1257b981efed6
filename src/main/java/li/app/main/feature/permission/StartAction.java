/*
 * A four-argument bridge handler that starts the permission flow on PermissionFlow.INSTANCE and
 * passes it the activity, settings and action.
 */
package li.app.main.feature.permission;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import com.chaos.plugin.iap.api.IAPCommonApi;

import org.json.JSONObject;

public final class StartAction extends Lambda implements Function4 {
   /**
    * It holds no state, so one shared instance is registered on the bridge.
    */
   public static final StartAction instance = new StartAction();

   public StartAction() {
      super(4);
   }

   public final void startIfActive(Activity activity, JSONObject settings, IAPCommonApi.IAPCallback callback, Function0<Unit> action) {
      // A null activity skips the whole flow: no dialog, no request, and the action never runs.
      if (activity != null) {
         PermissionFlow.startFlow(PermissionFlow.INSTANCE, activity, settings, action);
      }

   }

   @Override
   public Object invoke(Object activity, Object settings, Object callback, Object action) {
      // A ClassCastException is thrown if the bridge passes arguments of other types.
      this.startIfActive((Activity)activity, (JSONObject)settings, (IAPCommonApi.IAPCallback)callback, (Function0)action);
      return Unit.INSTANCE;
   }
}
