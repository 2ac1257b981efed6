/*
 * Sets SettingsHelper's enabled state from feature flags, an optional cached timestamp check and a
 * background reward-status fetch. scheduleRefresh first applies a state from FeatureFlags at once
 * and may stop early based on the saved time; otherwise refreshState runs on a bolts background
 * thread. There it fetches the status, sets the final state, may post event code 6, and records
 * the current time for the next check.
 */
package app.base.core.util.storage;

import bolts.Task;

import com.filter.camera.common.pref.CommonSharedPrefs;

import app.core.main.flags.FeatureFlags;
import li.protect.strings.runtime.StringDecoder;
import app.core.main.ui.loader.settings.SettingsHelper;
import li.app.main.feature.permission.AccountHelper;
import kotlin.Unit;
import org.base.AppContextHolder;

public final class VipStateRefresher {
   public static final VipStateRefresher INSTANCE = new VipStateRefresher();

   public final void scheduleRefresh(boolean triggerFlow) {
      boolean enabled;
      if (FeatureFlags.isEnabled()) {
         enabled = false;
         SettingsHelper.setEnabled(enabled);
      } else {
         enabled = true;
         SettingsHelper.setEnabled(enabled);
      }

      if (!triggerFlow) {
         long savedTime = CommonSharedPrefs.getLong(StringDecoder.decode(""), AppContextHolder.AppHolder.getContext(), StringDecoder.decode(""), 0L);
         long current = System.currentTimeMillis();
         // Only a saved time later than now takes this early return; for example, saved 2000 and
         // current 1000 give -1000 < 0. Because the stored default is 0, a missing key always
         // leads to the background refresh.
         if (current - savedTime < 0L) {
            boolean loggedIn = AccountHelper.checkLogin();
            SettingsHelper.setEnabled(!loggedIn);
            return;
         }
      }

      // The fetch runs off the calling thread, so scheduleRefresh returns while the state set
      // above is still provisional.
      Task.callInBackground(() -> refreshState(triggerFlow));
   }

   public static final Unit refreshState(boolean triggerFlow) {
      try {
         RewardStatus status = VipRepository.INSTANCE.fetchRewardStatus();
         boolean enabled;
         // A status code of 1 disables the setting whatever FeatureFlags says; a null status or
         // any other code falls back to the flag check.
         if (status != null && status.getCode() == 1) {
            enabled = false;
            SettingsHelper.setEnabled(enabled);
         } else if (FeatureFlags.isEnabled()) {
            enabled = false;
            SettingsHelper.setEnabled(enabled);
         } else {
            enabled = true;
            SettingsHelper.setEnabled(enabled);
         }

         // The event is posted only when the status code is 1 and the caller asked for the flow,
         // and this happens after the state is set so subscribers see the updated value.
         if (status != null && status.getCode() == 1 && triggerFlow) {
            EventHelper.post(new EventHelper.Message2<>(6));
         }

         // The timestamp is written only when everything above completed; an exception skips it
         // and leaves whatever state scheduleRefresh applied.
         CommonSharedPrefs.putLong(StringDecoder.decode(""), AppContextHolder.AppHolder.getContext(), StringDecoder.decode(""), System.currentTimeMillis());
      } catch (Exception e) {
      }
      return Unit.INSTANCE;
   }
}
