package app.billing.core.vip.config;

// Where the app's server is: the system property "app.server.url", else this machine.
public final class ServerConfig {
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    private ServerConfig() {
    }

    public static String getBaseUrl() {
        return System.getProperty("app.server.url", DEFAULT_BASE_URL);
    }
}
