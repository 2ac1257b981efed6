package app.launch.splash.ad.model;

// When a splash ad shows: the first start, a cold start or a return from the background.
public enum SplashType {
    FIRST("first"),
    COLD("cold"),
    HOT("hot");

    public final String key;

    SplashType(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
