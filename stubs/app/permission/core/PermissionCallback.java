// Stand-in for the permission library's callback (outside code): granted, or denied (with "never ask again").
package app.permission.core;

import java.util.List;

public interface PermissionCallback {
    void onGranted(List<String> permissions, boolean allGranted);

    void onResult(List<String> permissions, boolean neverAskAgain);
}
