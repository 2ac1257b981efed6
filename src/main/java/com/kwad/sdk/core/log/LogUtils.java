/*
 * Logs a throwable with its stack trace at warning level under one fixed tag.
 */
package com.kwad.sdk.core.log;

import android.util.Log;

/**
 * The SDK's log.
 */
public final class LogUtils {

    private static final String TAG = "KSAdSDK";

    private LogUtils() {
    }

    public static void printStackTrace(Throwable e) {
        Log.w(TAG, e);
    }
}
