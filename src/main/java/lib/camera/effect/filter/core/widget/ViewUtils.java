package lib.camera.effect.filter.core.widget;

import android.view.View;

/** Turns the camera's controls with the device (the level is the angle in degrees). */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void applyLevel(View view, int level) {
        view.animate().rotation(level).start();
    }
}
