/*
 * Runs a permission request for a plugin bridge. registerCallbacks puts two four-argument handlers
 * in the bridge's action registry: one shows a PermissionDialog and starts PermissionRequester,
 * and the other opens this app's system settings page and then runs the caller's action. On the
 * request path, one lazy dialog is shared by the three dismiss callbacks, and one BooleanRef is
 * shared by SaveFlagAction and RunIfGrantedAction. The static methods pass calls on to instance
 * methods for the callback classes.
 */
package li.app.main.feature.permission;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

import com.chaos.plugin.iap.api.IAPCommonApi;

import li.access.core.base.impl.request.PermissionRequester;
import li.protect.strings.runtime.StringDecoder;
import li.app.main.feature.ui.dialog.PermissionDialog;
import li.bridge.plugin.PluginBridge;

import org.json.JSONObject;

public final class PermissionFlow {
   /**
    * StartAction sends every start through this shared instance.
    */
   public static final PermissionFlow INSTANCE = new PermissionFlow();

   public static final PermissionDialog unwrapDialog(Lazy<? extends PermissionDialog> dialog) {
      return dialog.getValue();
   }

   /**
    * Settings are opened first and the optional action runs after; with a null action only the
    * settings page opens.
    */
   public final void finishWithSettings(Activity activity, JSONObject settings, IAPCommonApi.IAPCallback callback, Function0<Unit> action) {
      this.openAppSettings(activity);
      if (action != null) {
         action.invoke();
      }

   }

   public final void registerCallbacks() {
      // The start handler is a shared singleton, while the settings handler is bound to this
      // instance through StartDelegate.
      PluginBridge.Companion.getInstance().getActions().register(StringDecoder.decode(""), StartAction.instance);
      PluginBridge.Companion.getInstance().getActions().register(StringDecoder.decode(""), new StartDelegate(this));
   }

   public final void openAppSettings(Activity activity) {
      Intent intent = new Intent();
      // Intent.FLAG_ACTIVITY_NEW_TASK
      intent.addFlags(268435456);
      intent.setAction(StringDecoder.decode(""));
      // With a null activity the URI has no package and the start below is skipped.
      Uri uri = Uri.fromParts(StringDecoder.decode(""), activity != null ? activity.getPackageName() : null, null);
      intent.setData(uri);
      if (activity != null) {
         activity.startActivity(intent);
      }

   }

   public final void showAndRun(Activity activity, JSONObject settings, Function0<Unit> action) {
      // The flag starts false. SaveFlagAction sets it and RunIfGrantedAction reads it, so the
      // action runs only if the requester calls the save step before the run step.
      Ref.BooleanRef granted = new Ref.BooleanRef();
      Lazy dialog = LazyKt.lazy(new DialogFactory(activity));
      // Reading the lazy here creates and shows the dialog, so each later dismiss callback acts on
      // this same window.
      unwrapDialog(dialog).show();
      PermissionRequester.INSTANCE.request(activity, new DismissReportAction(dialog), new DismissAction(dialog), new DismissErrorAction(dialog), new RunIfGrantedAction(granted, action), new SaveFlagAction(granted, settings));
   }

   public static final void finishFrom(PermissionFlow permissionFlow, Activity activity, JSONObject settings, IAPCommonApi.IAPCallback callback, Function0 action) {
      permissionFlow.finishWithSettings(activity, settings, callback, action);
   }

   public static final PermissionDialog dialogOf(Lazy dialog) {
      return unwrapDialog(dialog);
   }

   public static final void startFlow(PermissionFlow permissionFlow, Activity activity, JSONObject settings, Function0 action) {
      permissionFlow.showAndRun(activity, settings, action);
   }
}
