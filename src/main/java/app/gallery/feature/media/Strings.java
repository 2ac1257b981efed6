/*
 * Gathers the gallery's today and yesterday string resource ids, so gallery code refers to them
 * through one class.
 */
package app.gallery.feature.media;

import cn.fenvolor.R;

/** The gallery's string resources. */
public final class Strings {
    public static final int today_text = R.string.today_text;
    public static final int yesterday_text = R.string.yesterday_text;

    private Strings() {
    }
}
