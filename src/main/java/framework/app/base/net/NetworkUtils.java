package framework.app.base.net;

import android.content.Context;

// Whether the device has a connected network (platform.common.core.network.NetworkUtils).
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static boolean isConnected(Context context) {
        return platform.common.core.network.NetworkUtils.isNetworkAvailable(context);
    }
}
