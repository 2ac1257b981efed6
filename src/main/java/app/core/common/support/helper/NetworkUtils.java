package app.core.common.support.helper;

import org.base.AppContextHolder;

/** Whether the device has a connected network. */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    public static boolean isConnected() {
        return pendingText.core.util.network.NetworkUtils.isConnected(AppContextHolder.AppHolder.getContext());
    }
}
