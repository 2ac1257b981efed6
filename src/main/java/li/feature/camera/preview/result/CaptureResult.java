package li.feature.camera.preview.result;

import app.picker.core.media.model.SelectedItem;

/**
 * A taken picture as the capture view hands it on (a picture chosen for editing): the path of the picture to edit and of the kept
 * copy.
 */
public class CaptureResult extends SelectedItem {
    public String primaryPath;
    public String secondaryPath;

    public CaptureResult() {
        super(null);
    }

    public void setPrimaryPath(String primaryPath) {
        this.primaryPath = primaryPath;
    }

    public void setSecondaryPath(String secondaryPath) {
        this.secondaryPath = secondaryPath;
    }

    @Override
    public String getPath() {
        return primaryPath;
    }
}
