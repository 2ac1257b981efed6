/*
 * Checks the permission that PermissionRequester names. If it is missing, starts the system
 * request with PermissionRequester's request code.
 */
package app.core.base.common.permission.helper;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import li.access.core.base.impl.request.PermissionRequester;

/** Asks for the photo permission when it is not granted yet. */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    /**
     * Returns true only when the permission is already granted. False means a request was started,
     * and the user's answer arrives later in the activity's permission result callback under that
     * code.
     */
    public static boolean requestPermissions(Activity activity) {
        String permission = PermissionRequester.permission();
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, PermissionRequester.REQUEST_CODE);
        return false;
    }
}
