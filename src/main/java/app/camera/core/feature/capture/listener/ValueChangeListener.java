package app.camera.core.feature.capture.listener;

/**
 * Told the filter strength (0 to 100) as the user drags it.
 */
public interface ValueChangeListener {
    void onValueChanged(int progress);

    void onStartTracking();

    void onStopTracking(int progress);
}
