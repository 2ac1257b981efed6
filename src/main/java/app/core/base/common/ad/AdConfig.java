package app.core.base.common.ad;

import li.protect.strings.runtime.StringDecoder;

/** The ad slots of the picker page: unit id (a hidden string), size code, feed key, switch. */
public enum AdConfig {
    SPLASH(1),
    FEED(2);

    private final int adSizeCode;

    AdConfig(int adSizeCode) {
        this.adSizeCode = adSizeCode;
    }

    public String getUnitId() {
        return StringDecoder.decode("");
    }

    public int getAdSizeCode() {
        return adSizeCode;
    }

    public String getFeedKey() {
        return name().toLowerCase();
    }

    public boolean isEnabled() {
        return base.storage.prefs.PreferenceStore.getInt(getFeedKey() + "_ad_enabled", 1) == 1;
    }
}
