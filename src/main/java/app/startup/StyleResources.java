/*
 * Package-private copies of the app's R style ids for the privacy agreement dialog's theme and
 * animation.
 */
package app.startup;

import cn.fenvolor.R;

/** Style resources of the start module. */
final class StyleResources {
    static final int nc_camera_Theme_privacy_agreement_dialog = R.style.nc_camera_Theme_privacy_agreement_dialog;
    static final int nc_camera_privacy_agreement_dialog_animation = R.style.nc_camera_privacy_agreement_dialog_animation;
}
