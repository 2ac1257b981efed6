package li.core.app.lib.camera.rotation;

import android.content.res.Resources;

public final class RotationHelper {
    /**
     * Where a picture whose ratio differs from the screen's starts: below the capture screen's
     * top bar (56dp), in pixels. A full-screen picture starts at 0.
     */
    public static int defaultRotation() {
        return (int) (56 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
