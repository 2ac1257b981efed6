package base.context.app;

import android.content.Context;

/** The application context for code that has none at hand: the same as org.base.AppContextHolder's. */
public final class AppHolder {
    private AppHolder() {
    }

    public static Context getContext() {
        return org.base.AppContextHolder.AppHolder.getContext();
    }
}
