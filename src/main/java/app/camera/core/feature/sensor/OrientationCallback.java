package app.camera.core.feature.sensor;

/**
 * Told the device's orientation in degrees (0 to 359).
 */
public interface OrientationCallback {
    void onOrientationChanged(int orientation);
}
