package li.feature.camera.preview.result;

import app.model.core.entity.result.EditResult;

/**
 * A taken picture as the capture view hands it on: the path of the picture to edit and of the kept
 * copy.
 */
public class CaptureResult extends EditResult {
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
