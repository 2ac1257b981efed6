package app.startup;

import cn.fenvolor.R;

/**
 * The app's layout and string resources under the names the camera module uses.
 */
public final class AppResources {
    public static final int app_name = R.string.app_name;
    public static final int nc_camera_dialog_privacy_agreement = R.layout.nc_camera_dialog_privacy_agreement;
    public static final int nc_camera_activity_main = R.layout.nc_camera_activity_main;
    public static final int nc_camera_activity_setting = R.layout.nc_camera_activity_setting;
    public static final int nc_camera_fragment_main_app = R.layout.nc_camera_fragment_main_app;
    public static final int nc_camera_view_holder_my_works = R.layout.nc_camera_view_holder_my_works;
}
