/*
 * Mirrors two of the app's R colour ids as package-private constants for the start module.
 */
package app.startup;

import cn.fenvolor.R;

/** Colours of the start module. */
final class ColorResources {
    static final int nc_base_color_464646 = R.color.nc_base_color_464646;
    static final int nc_camera_argument_link_color = R.color.nc_camera_argument_link_color;
}
