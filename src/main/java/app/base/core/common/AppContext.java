package app.base.core.common;

import android.content.res.Configuration;
import android.graphics.Color;

import org.base.AppContextHolder;

// The app's colour modes: pick() answers the first mode's colour in the day theme, the second's at night.
public final class AppContext {
    private AppContext() {
    }

    public static int pick(Mode day, Mode night) {
        int ui = AppContextHolder.AppHolder.getContext().getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;
        return (ui == Configuration.UI_MODE_NIGHT_YES ? night : day).color;
    }

    public enum Mode {
        PRIMARY(Color.WHITE),
        SECONDARY(Color.BLACK);

        public final int color;

        Mode(int color) {
            this.color = color;
        }
    }
}
