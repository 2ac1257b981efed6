package app.base.core.common.permission;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import support.app.context.AppContextHolder;

/** The storage permission below Android 10: null from Android 10 on, where it isn't asked for. */
public final class PermissionState {
    private PermissionState() {
    }

    public static Boolean hasPermissionBelowAndroid10() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return null;
        }
        return AppContextHolder.getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }
}
