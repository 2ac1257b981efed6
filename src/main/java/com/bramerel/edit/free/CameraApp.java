/*
 * Android creates this class before any activity. onCreate stores the instance in static fields,
 * then runs start-up in order: AppInitializer with the app component and the privacy policy and
 * data-sharing links from string resources, then the permission callbacks, the login setup, and
 * finally the media player. The static getters return null until onCreate has run.
 */
package com.bramerel.edit.free;

import android.app.Application;
import android.content.Context;

import app.camera.core.main.media.MediaFacade;
import app.camera.core.support.player.WebContentPlayer;
import app.startup.AppInitializer;
import base.common.AppConfig;
import cn.fenvolor.R;
import fenvolor.AppComponentImpl;
import li.app.main.feature.permission.LoginInitializer;
import li.app.main.feature.permission.PermissionFlow;

/**
 * The application class that the manifest names: keeps the application context for code that has
 * no other, and hands the app's component and config to AppInitializer.
 */
public class CameraApp extends Application {
    public static Context globalContext;
    private static CameraApp app;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before AppInitializer runs, so code started during start-up can already read the
        // global context.
        globalContext = this;
        app = this;
        AppInitializer.INSTANCE.init(this, new AppComponentImpl(),
                new AppConfig(getString(R.string.privacy_policy_url), getString(R.string.data_sharing_list_url)));
        PermissionFlow.INSTANCE.registerCallbacks();
        LoginInitializer.INSTANCE.init();
        // Runs last, after the initializer and login setup have finished.
        MediaFacade.impl.attachPlayer(new WebContentPlayer());
    }

    public static Context getGlobalContext() {
        return globalContext;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final Context getAppContext() {
            return globalContext;
        }

        public final CameraApp getApp() {
            return app;
        }

        /**
         * Returns the same instance as getApp.
         */
        public final CameraApp getInstance() {
            return app;
        }
    }
}
