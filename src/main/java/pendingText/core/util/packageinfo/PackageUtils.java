package pendingText.core.util.packageinfo;

import android.content.Context;
import android.content.pm.PackageInfo;

// The version code of an installed package (0 when it isn't found).
public final class PackageUtils {
    private PackageUtils() {
    }

    public static long getVersionCode(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            return info.getLongVersionCode();
        } catch (Exception e) {
            return 0L;
        }
    }
}
