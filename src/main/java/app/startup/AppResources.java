package app.startup;

import cn.fenvolor.R;

/**
 * The app's layout and string resources under the names the camera module uses.
 */
public final class AppResources {
    public static final int app_name = R.string.app_name;
    public static final int nc_camera_dialog_privacy_agreement = R.layout.nc_camera_dialog_privacy_agreement;
}
