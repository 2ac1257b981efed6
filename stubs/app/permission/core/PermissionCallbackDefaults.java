// Stand-in for the permission library (outside code): PermissionCallback.onResult's default body, which does nothing.
package app.permission.core;

import java.util.List;

public final class PermissionCallbackDefaults {
    private PermissionCallbackDefaults() {
    }

    public static void onResult(PermissionCallback callback, List<String> permissions, boolean neverAskAgain) {
    }
}
