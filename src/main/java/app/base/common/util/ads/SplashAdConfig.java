package app.base.common.util.ads;

import platform.ads.core.manager.slot.ImageSplashStyle;
import platform.ads.core.manager.slot.SplashAdStyle;

// The splash ad settings for cold and hot starts; ids stay empty (no ad) until they are set.
public final class SplashAdConfig {
    public static final Placement coldSplash = new Placement();
    public static final Placement hotSplash = new Placement();

    private SplashAdConfig() {
    }

    public static final class Placement {
        public String unitId = "";
        public String placementId = "";
        public long cacheDuration;
        public SplashAdStyle style = new ImageSplashStyle();

        public String getUnitId() {
            return unitId;
        }

        public String getPlacementId() {
            return placementId;
        }

        public long getCacheDuration() {
            return cacheDuration;
        }

        public SplashAdStyle getStyle() {
            return style;
        }

        public void set(String unitId, String placementId, long cacheDuration, SplashAdStyle style) {
            this.unitId = unitId;
            this.placementId = placementId;
            this.cacheDuration = cacheDuration;
            this.style = style;
        }
    }
}
