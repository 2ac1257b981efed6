package app.camera.core.feature.capture.control;

/**
 * The capture screen's controls: what each of its buttons asks for.
 */
public interface CameraControlListener {
    void onCaptureEnd();

    void onClose();

    void onSwitchCamera();

    void onFlashChanged(boolean isFlashOn);

    void onTimerModeChanged(int mode);

    void onAspectRatioSelected(int ratio);

    void onGridVisibilityChanged(boolean isChecked);

    void onModeChanged(int mode);

    void onStatusBarModeChanged(boolean isDarkMode, int previousColor);

    void openGallery();
}
