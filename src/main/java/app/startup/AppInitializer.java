/*
 * Wires up app-wide services at startup and hands launching off to AppLauncher. init stores the
 * config and component, registers the component as both config provider and platform info, and
 * installs ComponentDialogFactory for loading dialogs. start forwards a context and an optional
 * intent callback to AppLauncher.
 */
package app.startup;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import base.common.AppConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import li.protect.strings.runtime.StringDecoder;

import fenvolor.AppLauncher;

import me.jessyan.autosize.AutoSizeConfig;

public final class AppInitializer {
    public static final AppInitializer INSTANCE;

    static {
        StringDecoder.decode("");
        INSTANCE = new AppInitializer();
    }

    // Bit 2 of the mask means the callback argument was left out.
    public static void start(AppInitializer appInitializer, Context context, Function1 callback, int mask, Object marker) {
        Function1 resolvedCallback;
        if ((mask & 2) != 0) {
            resolvedCallback = null;
        } else {
            resolvedCallback = callback;
        }
        appInitializer.start(context, resolvedCallback);
    }

    public final void start(Context context, Function1<? super Intent, Unit> callback) {
        AppLauncher.INSTANCE.launch(context, callback);
    }

    /**
     * Must run before the PlatformInfo or DialogFactory holders are read, since their getters
     * throw ServiceNotFoundException while nothing is registered.
     */
    public final void init(Application application, AppComponent appComponent, AppConfig appConfig) {
        AutoSizeConfig.getInstance().setCustomFragment(true);
        AppConfig.Companion.setConfig(appConfig);
        AppComponent.Companion.setComponent(appComponent);
        ConfigProvider.Companion.register(appComponent);
        PlatformInfo.Companion.setPlatformInfo(appComponent);
        LoadingDialog.DialogFactory.Companion.setDialogFactory(new ComponentDialogFactory());
    }
}
