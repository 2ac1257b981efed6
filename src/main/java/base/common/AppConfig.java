/*
 * Holds the two policy links that the app starts with. A single static slot is written through
 * Companion.setConfig and read through getConfig.
 */
package base.common;

/** The app's start configuration, given to AppInitializer by the application class. */
public final class AppConfig {
    public static final Holder Companion = new Holder();
    /**
     * Shared by the whole process; each setConfig call replaces the previous value.
     */
    private static AppConfig config;

    private final String privacyPolicyUrl;
    private final String dataSharingListUrl;

    public AppConfig(String privacyPolicyUrl, String dataSharingListUrl) {
        this.privacyPolicyUrl = privacyPolicyUrl;
        this.dataSharingListUrl = dataSharingListUrl;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public String getDataSharingListUrl() {
        return dataSharingListUrl;
    }

    public static final class Holder {
        public void setConfig(AppConfig appConfig) {
            config = appConfig;
        }

        public AppConfig getConfig() {
            if (config == null) {
                // Reading before any setConfig fails at once rather than returning null.
                throw new IllegalStateException("AppInitializer.init was not called");
            }
            return config;
        }
    }
}
