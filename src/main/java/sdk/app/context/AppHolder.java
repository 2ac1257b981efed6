package sdk.app.context;

import android.content.Context;

/** The application context under the name the picker page uses: the same as org.base.AppContextHolder's. */
public final class AppHolder {
    private AppHolder() {
    }

    public static Context getContext() {
        return org.base.AppContextHolder.AppHolder.getContext();
    }
}
