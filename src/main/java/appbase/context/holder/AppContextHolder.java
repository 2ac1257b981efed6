package appbase.context.holder;

import android.content.Context;

// The application context, under another name: hands on to org.base.AppContextHolder.
public final class AppContextHolder {
    private AppContextHolder() {
    }

    public static Context getContext() {
        return org.base.AppContextHolder.AppHolder.getContext();
    }
}
