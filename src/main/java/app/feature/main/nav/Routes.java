package app.feature.main.nav;

import fenvolor.MainActivity;

/** The app's top screens that other screens go back to. */
public enum Routes {
    MAIN(MainActivity.class);

    private final Class<?> activityClass;

    Routes(Class<?> activityClass) {
        this.activityClass = activityClass;
    }

    public Class<?> getActivityClass() {
        return activityClass;
    }
}
