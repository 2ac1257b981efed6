package app.base.common.util.ads;

import org.json.JSONException;
import org.json.JSONObject;

import lib.sdk.core.impl.base.ads.AdSettings;
import platform.ads.core.manager.slot.ImageSplashStyle;
import platform.ads.core.manager.slot.SplashAdStyle;

// The splash ad settings for cold and hot starts, read from the splash config that the start hands to
// the ad SDK's settings (AdSettings): {"cold":{"placementId":..,"unitId":..,"cacheTime":ms},"hot":{..}}.
// With no config (or none for a start) the ids are empty: no ad.
public final class SplashAdConfig {
    public static final Placement coldSplash = new Placement("cold");
    public static final Placement hotSplash = new Placement("hot");

    private SplashAdConfig() {
    }

    public static final class Placement {
        private final String name;
        private final SplashAdStyle style = new ImageSplashStyle();

        Placement(String name) {
            this.name = name;
        }

        private JSONObject settings() {
            try {
                JSONObject settings = new JSONObject(AdSettings.INSTANCE.getSplashConfig()).optJSONObject(name);
                return settings != null ? settings : new JSONObject();
            } catch (JSONException e) {
                return new JSONObject();
            }
        }

        public String getUnitId() {
            return settings().optString("unitId");
        }

        public String getPlacementId() {
            return settings().optString("placementId");
        }

        public long getCacheDuration() {
            return settings().optLong("cacheTime");
        }

        public SplashAdStyle getStyle() {
            return style;
        }
    }
}
