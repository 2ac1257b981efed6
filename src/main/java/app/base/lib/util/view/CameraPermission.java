/*
 * Checks, at the time of the call, whether the app holds the camera permission.
 */
package app.base.lib.util.view;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** Whether the camera permission is granted. */
public final class CameraPermission {
    private CameraPermission() {
    }

    public static boolean isGranted(Context context) {
        // The user can revoke it in settings, so check again before each use.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }
}
