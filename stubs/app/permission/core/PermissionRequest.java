// Stand-in for the permission library (outside code): with no user to ask, a request reports the
// permissions as the system holds them (granted ones to onGranted, the others to onResult).
package app.permission.core;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public final class PermissionRequest {
    public final Context context;
    public List<String> permissions = new ArrayList<>();

    private PermissionRequest(Context context) {
        this.context = context;
    }

    public static PermissionRequest create(Context context) {
        return new PermissionRequest(context);
    }

    public static boolean checkPermissions(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void setPermissions(List<String> permissions) {
        this.permissions = permissions;
    }

    /** Starts the request: the callback hears the outcome. */
    public void setCallback(PermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permission);
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onResult(denied, false);
        }
    }
}
