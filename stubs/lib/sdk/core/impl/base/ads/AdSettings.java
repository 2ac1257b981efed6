// Stand-in for the ad SDK's settings (outside ad service): keeps the splash and feed ad configs given
// across restarts, in shared preferences, as the SDK does (app.base.common.util.ads.SplashAdConfig reads the splash one).
package lib.sdk.core.impl.base.ads;

import android.content.Context;
import android.content.SharedPreferences;

import runtime.context.holder.AppHolder;

public final class AdSettings {
    public static final AdSettings INSTANCE = new AdSettings();

    private static SharedPreferences prefs() {
        return AppHolder.getContext().getSharedPreferences("ad_settings", Context.MODE_PRIVATE);
    }

    public void setSplashConfig(String config) {
        prefs().edit().putString("splash", config).apply();
    }

    public void setFeedConfig(String config) {
        prefs().edit().putString("feed", config).apply();
    }

    public String getSplashConfig() {
        return prefs().getString("splash", "");
    }
}
