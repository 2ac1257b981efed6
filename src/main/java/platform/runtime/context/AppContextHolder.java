package platform.runtime.context;

import android.content.Context;

/** The application context, under another name: hands on to support.app.context.AppContextHolder. */
public final class AppContextHolder {
    private AppContextHolder() {
    }

    public static Context getContext() {
        return support.app.context.AppContextHolder.getContext();
    }
}
