package base.context.app;

import android.content.Context;

/** Holds the application context for code that has none at hand; set by the application class. */
public final class AppHolder {
    private static Context context;

    private AppHolder() {
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
