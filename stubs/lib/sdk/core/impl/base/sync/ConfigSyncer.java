// Stand-in for the remote-config SDK's sync (outside service): fetches the settings that the app's server
// holds (GET config/settings at app.server.url, answering {"code":0,"data":{key:value,..}}) and stores them
// in base.storage.prefs.PreferenceStore, where RemoteConfig reads them: whole numbers as ints, other values
// as text. No server or an error answer keeps what is stored.
package lib.sdk.core.impl.base.sync;

import java.util.Iterator;

import org.json.JSONObject;

import app.billing.core.vip.config.ServerConfig;
import app.billing.core.vip.network.ApiClient;
import base.storage.prefs.PreferenceStore;

public final class ConfigSyncer {
    public static final ConfigSyncer INSTANCE = new ConfigSyncer();

    // Bit 1 of the mask means the delay was left out.
    public static void sync$default(ConfigSyncer syncer, int delaySeconds, int mask, Object marker) {
        syncer.sync((mask & 1) != 0 ? 0 : delaySeconds);
    }

    /** Syncs on the caller's thread (the start calls it off the main thread) after the delay. */
    public void sync(int delaySeconds) {
        try {
            Thread.sleep(delaySeconds * 1000L);
            JSONObject settings = ApiClient.get(ServerConfig.getBaseUrl() + "config/settings").getJSONObject("data");
            for (Iterator<String> keys = settings.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = settings.get(key);
                if (value instanceof Integer) {
                    PreferenceStore.putInt(key, (Integer) value);
                } else {
                    PreferenceStore.putString(key, String.valueOf(value));
                }
            }
        } catch (Exception e) {
            // no server or an error answer: what is stored stays
        }
    }
}
