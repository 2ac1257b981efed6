package app.sdk.core.context;

import android.content.Context;

/** The application context for the ad module: the same as org.base.AppContextHolder's. */
public final class ContextHolder {
    private ContextHolder() {
    }

    public static Context getContext() {
        return org.base.AppContextHolder.AppHolder.getContext();
    }
}
