package app.core.main.feature.common;

import app.billing.core.vip.config.ServerConfig;

/** The app's server address (the setting ServerConfig reads). */
public final class AppConfig {
    public static final AppConfig INSTANCE = new AppConfig();

    private AppConfig() {
    }

    public final String getBaseUrl() {
        return ServerConfig.getBaseUrl();
    }
}
