package org.base;

import android.app.Application;
import android.content.Context;

// The application this process runs, for code that has no context at hand.
public final class AppContextHolder {
    private AppContextHolder() {
    }

    public static final class AppHolder {
        private AppHolder() {
        }

        public static Application getApplication() {
            return android.app.ActivityThread.currentApplication();
        }

        public static Context getContext() {
            return getApplication();
        }
    }
}
