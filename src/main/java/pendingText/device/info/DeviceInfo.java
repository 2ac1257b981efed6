package pendingText.device.info;

import android.content.Context;
import android.provider.Settings;

// Device identifiers: the Android id, and a secondary id that needs a vendor SDK (none here).
public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static String getIdentifier(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getSecondaryIdentifier(Context context) {
        return null;
    }
}
