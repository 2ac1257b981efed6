package base.app.context;

import android.content.Context;

/** The running application's context (hands on to org.base.AppContextHolder). */
public final class AppContextHolder {
    private AppContextHolder() {
    }

    public static Context getContext() {
        return org.base.AppContextHolder.AppHolder.getContext();
    }
}
