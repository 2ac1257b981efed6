package app.settings.core.common.navigation;

import android.app.Activity;

import li.app.main.feature.permission.PermissionFlow;

/** Opens the system settings page of this app (PermissionFlow builds the intent). */
public final class SettingsNavigator {
    private SettingsNavigator() {
    }

    public static void openAppSettings(Activity activity) {
        PermissionFlow.INSTANCE.openAppSettings(activity);
    }
}
