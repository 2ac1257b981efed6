package platform.common.core;

import android.content.Context;

// The application context, under another name: hands on to org.base.AppContextHolder.
public final class AppHolder {
    private AppHolder() {
    }

    public static Context getContext() {
        return org.base.AppContextHolder.AppHolder.getContext();
    }
}
