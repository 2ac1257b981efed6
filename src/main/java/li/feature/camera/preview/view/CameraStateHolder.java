package li.feature.camera.preview.view;

/**
 * Where the capture view's camera stands: open, previewing, focused, and which camera.
 */
public class CameraStateHolder {
    public boolean opened;
    public boolean previewing;
    public boolean focused;
    public int cameraId = -1;
}
