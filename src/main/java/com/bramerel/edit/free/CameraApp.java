package com.bramerel.edit.free;

import android.app.Application;
import android.content.Context;

/** The application: keeps the application context for code that has no other. */
public class CameraApp extends Application {
    public static Context globalContext;

    @Override
    public void onCreate() {
        super.onCreate();
        globalContext = this;
    }

    public static Context getGlobalContext() {
        return globalContext;
    }
}
