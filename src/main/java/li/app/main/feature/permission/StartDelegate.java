/*
 * A function reference bound to a PermissionFlow receiver. When the bridge invokes it with four
 * arguments, it passes them to finishWithSettings on that receiver, which opens the app settings
 * page and then runs the optional action.
 */
package li.app.main.feature.permission;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionReferenceImpl;

import com.chaos.plugin.iap.api.IAPCommonApi;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class StartDelegate extends FunctionReferenceImpl implements Function4 {
   public StartDelegate(Object receiver) {
      // Arity 4 matches the bridge's argument count, and the decoded name and signature describe
      // the referenced method for Kotlin reflection.
      super(4, receiver, PermissionFlow.class, StringDecoder.decode(""),
            StringDecoder.decode(""),
            0);
   }

   public final void delegateStart(Activity activity, JSONObject settings, IAPCommonApi.IAPCallback callback, Function0<Unit> action) {
      // The receiver is the PermissionFlow given at construction, so the cast holds for the
      // instance registerCallbacks passes in.
      PermissionFlow.finishFrom((PermissionFlow)this.receiver, activity, settings, callback, action);
   }

   @Override
   public Object invoke(Object activity, Object settings, Object callback, Object action) {
      this.delegateStart((Activity)activity, (JSONObject)settings, (IAPCommonApi.IAPCallback)callback, (Function0)action);
      return Unit.INSTANCE;
   }
}
