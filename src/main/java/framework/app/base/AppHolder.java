package framework.app.base;

import android.app.Application;
import android.content.Context;

// The application, under another name: hands on to org.base.AppContextHolder.
public final class AppHolder {
    private AppHolder() {
    }

    public static Context getContext() {
        return org.base.AppContextHolder.AppHolder.getContext();
    }

    public static Application getApplication() {
        return org.base.AppContextHolder.AppHolder.getApplication();
    }
}
