/*
 * Builds an intent for SplashActivity, lets the optional callback add to it, then starts it; from
 * a non-activity context it adds FLAG_ACTIVITY_NEW_TASK, which the platform requires there.
 */
package fenvolor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Starts the program anew from its launcher activity (the splash). */
public final class AppLauncher {
    public static final AppLauncher INSTANCE = new AppLauncher();

    public void launch(Context context, Function1<? super Intent, Unit> callback) {
        Intent intent = new Intent(context, SplashActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The callback runs before startActivity, so any extras or flags it sets take effect.
        if (callback != null) {
            callback.invoke(intent);
        }
        context.startActivity(intent);
    }
}
