/*
 * Copies the text editor's layout ids from the app's R class into this package.
 */
package lib.feature.text.ui;

import cn.fenvolor.R;

public final class Layouts {
    public static final int activity_text_editor = R.layout.activity_text_editor;
    public static final int item_text_color = R.layout.item_text_color;
    public static final int item_text_font = R.layout.item_text_font;
}
