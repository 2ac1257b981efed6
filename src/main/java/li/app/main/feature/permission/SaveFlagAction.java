/*
 * Runs when PermissionRequester reports success. It marks the shared flag true for
 * RunIfGrantedAction, stores true in CommonSharedPrefs under a key read from settings, and posts
 * event code 11 on EventBus.
 */
package li.app.main.feature.permission;

import base.context.app.AppHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import com.filter.camera.common.pref.CommonSharedPrefs;

import li.protect.strings.runtime.StringDecoder;
import li.app.main.feature.event.EventBus;

import org.json.JSONObject;

public final class SaveFlagAction extends Lambda implements Function0 {
   public final Ref.BooleanRef granted;
   public final JSONObject settings;

   public SaveFlagAction(Ref.BooleanRef granted, JSONObject settings) {
      super(0);
      this.granted = granted;
      this.settings = settings;
   }

   public final void saveAndNotify() {
      // The flag is set first, so it stays true even if the key lookup below throws.
      this.granted.element = true;
      String value;
      try {
         JSONObject json = this.settings;
         // Null settings give a null key. A missing field or other JSON error is caught and
         // replaced with a decoded default key.
         value = json != null ? json.getString(StringDecoder.decode("")) : null;
      } catch (Exception e) {
         value = StringDecoder.decode("");
      }

      CommonSharedPrefs.putBoolean(StringDecoder.decode(""), AppHolder.getContext(), value, true);
      // The event is posted only after the preference write has returned.
      EventBus.post(new EventBus.Event<>(11));
   }

   @Override
   public Object invoke() {
      this.saveAndNotify();
      return Unit.INSTANCE;
   }
}
