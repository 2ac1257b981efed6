package li.app.core.feature;

import android.content.Context;

// The application context, under another name: hands on to org.base.AppContextHolder.
public final class AppContext {
    private AppContext() {
    }

    public static Context get() {
        return org.base.AppContextHolder.AppHolder.getContext();
    }
}
