/*
 * Copies the font-name and text-colour array ids from the app's R.
 */
package lib.feature.text.ui;

import cn.fenvolor.R;

public final class ResArrays {
    public static final int fontName = R.array.fontName;
    public static final int font_txt_color = R.array.font_txt_color;
}
