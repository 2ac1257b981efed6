package com.kwad.sdk.utils;

import android.app.Application;
import android.content.Context;

public final class AppUtils {

    private AppUtils() {
    }

    /** The part of the current process name after the package name (":remote" ...), or "". */
    public static String getPackageSuffix(Context context) {
        String process = Application.getProcessName();
        String pkg = context.getPackageName();
        if (process == null || !process.startsWith(pkg)) {
            return "";
        }
        return process.substring(pkg.length());
    }
}
