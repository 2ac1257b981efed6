package org.base;

import android.app.Application;
import android.content.Context;

// Holds the application, for code that has no context at hand.
public final class AppContextHolder {
    private AppContextHolder() {
    }

    public static final class AppHolder {
        private static Application application;

        private AppHolder() {
        }

        public static void init(Application app) {
            application = app;
        }

        public static Application getApplication() {
            if (application == null) {
                application = android.app.ActivityThread.currentApplication();
            }
            return application;
        }

        public static Context getContext() {
            return getApplication();
        }
    }
}
