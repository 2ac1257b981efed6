/*
 * The version lookup sits on a nested Companion instance and is called as
 * AppInfo.Companion.getVersionCode(context).
 */
package app.device.core.info.util;

import android.content.Context;
import android.content.pm.PackageManager;

/** The installed app's version. */
public final class AppInfo {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public long getVersionCode(Context context) {
            try {
                // getLongVersionCode needs API 28 or later; if the package can't be found, the
                // result is 0.
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
            } catch (PackageManager.NameNotFoundException e) {
                return 0L;
            }
        }
    }
}
