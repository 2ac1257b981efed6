// Stand-in for the ad SDK's settings (outside ad service): keeps the splash and feed ad configs given.
package lib.sdk.core.impl.base.ads;

public final class AdSettings {
    public static final AdSettings INSTANCE = new AdSettings();
    private String splashConfig;
    private String feedConfig;

    public void setSplashConfig(String config) {
        this.splashConfig = config;
    }

    public void setFeedConfig(String config) {
        this.feedConfig = config;
    }

    public String getSplashConfig() {
        return splashConfig;
    }

    public String getFeedConfig() {
        return feedConfig;
    }
}
