/*
 * Receives the tapped font's typeface and its position in the list.
 */
package lib.feature.text.ui;

import android.graphics.Typeface;

public interface OnFontSelectListener {
    void onFontSelected(Typeface typeface, int index);
}
