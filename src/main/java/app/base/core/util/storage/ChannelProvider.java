/*
 * Looks up the distribution channel in the app's manifest meta-data on every call, with nothing
 * cached.
 */
package app.base.core.util.storage;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import org.base.AppContextHolder.AppHolder;

// The distribution channel, read from the manifest's meta-data "CHANNEL" (null when absent).
public final class ChannelProvider {
    private ChannelProvider() {
    }

    public static String getChannel() {
        try {
            ApplicationInfo info = AppHolder.getContext().getPackageManager()
                    .getApplicationInfo(AppHolder.getContext().getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null ? info.metaData.getString("CHANNEL") : null;
        } catch (Exception e) {
            // Any failure, such as the package not being found, gives null, the same as an absent
            // key.
            return null;
        }
    }
}
