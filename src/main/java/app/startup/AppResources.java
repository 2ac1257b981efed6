package app.startup;

import cn.fenvolor.R;

/** Layouts of the start module. */
final class AppResources {
    static final int nc_camera_dialog_privacy_agreement = R.layout.nc_camera_dialog_privacy_agreement;
}
