// Stand-in for the ad mediation's config provider (outside ad service): says whether an ad is ready.
package core.ad.common.config;

import core.ad.common.config.manager.AdManager;

public final class ConfigProvider {
    public static final ConfigProvider INSTANCE = new ConfigProvider();
    private final AdConfig config = new AdConfig();

    public AdConfig getConfig() {
        return config;
    }

    public static final class AdConfig {
        public boolean isAdReady() {
            return AdManager.Companion.isAdReady();
        }
    }
}
