/*
 * Package-private copies of the app's R string ids, so the start module's classes can use the app
 * name and the agree and disagree texts.
 */
package app.startup;

import cn.fenvolor.R;

/** Strings of the start module. */
final class StringResources {
    static final int app_name = R.string.app_name;
    static final int nc_camera_first_disagree = R.string.nc_camera_first_disagree;
    static final int nc_camera_agree_and_next = R.string.nc_camera_agree_and_next;
    static final int nc_camera_disagree_then_exit = R.string.nc_camera_disagree_then_exit;
}
