package lib.lifecycle.app.state;

/** Whether the app is on its way out (the home page was destroyed). */
public final class AppLifecycle {
    public static boolean isExiting;

    private AppLifecycle() {
    }
}
