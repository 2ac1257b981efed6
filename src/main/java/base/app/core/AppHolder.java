package base.app.core;

import android.app.Application;
import android.content.Context;

/** The application this process runs, for code that has no context at hand. */
public final class AppHolder {
    private AppHolder() {
    }

    public static Application getApp() {
        return android.app.ActivityThread.currentApplication();
    }

    public static Context getContext() {
        return getApp();
    }
}
