/*
 * Forwards the sensor's orientation readings in degrees to a callback. Like any
 * OrientationEventListener, it only reports between enable() and disable().
 */
package app.camera.core.feature.orientation;

import android.content.Context;
import android.view.OrientationEventListener;

import app.camera.core.feature.sensor.OrientationCallback;

/**
 * Hands the device's orientation to a callback while enabled; unknown readings are dropped.
 */
public class OrientationHelper extends OrientationEventListener {
    public final OrientationCallback callback;

    public OrientationHelper(Context context, OrientationCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // ORIENTATION_UNKNOWN (-1) comes when the device lies close to flat, so the callback only
        // ever sees 0 to 359. A null callback turns every reading into a no-op.
        if (orientation != ORIENTATION_UNKNOWN && callback != null) {
            callback.onOrientationChanged(orientation);
        }
    }
}
