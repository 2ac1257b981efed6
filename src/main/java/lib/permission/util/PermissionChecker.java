/*
 * Tells whether the app currently holds a given permission.
 */
package lib.permission.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** Whether the app holds a permission. */
public final class PermissionChecker {
    private PermissionChecker() {
    }

    public static boolean isGranted(Context context, String permission) {
        // Compares against PERMISSION_GRANTED, so a denied or unknown permission gives false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
