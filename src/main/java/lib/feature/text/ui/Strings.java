/*
 * Copies one string resource id from the app's R into this package.
 */
package lib.feature.text.ui;

import cn.fenvolor.R;

public final class Strings {
    public static final int square_report_edit_count = R.string.square_report_edit_count;
}
