package app.display.core.util;

import android.content.res.Resources;

/** Converts dp to pixels on this screen. */
public final class Dimens {
    private Dimens() {
    }

    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
