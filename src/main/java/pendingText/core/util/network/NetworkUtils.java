package pendingText.core.util.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

// Whether the device has a connected network.
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /** The same check under the name the HTTP client calls. */
    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }
}
