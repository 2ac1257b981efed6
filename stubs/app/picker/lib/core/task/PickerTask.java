// Stand-in for the image-picker library (outside code, not rebuilt): one opening of the picker with its config.
package app.picker.lib.core.task;

import app.picker.lib.core.host.PickerHost;
import app.picker.lib.core.model.PickerConfig;

public final class PickerTask {
    private final PickerConfig config;
    private PickerHost callback;

    public PickerTask(PickerConfig config) {
        this.config = config;
    }

    public PickerConfig getConfig() {
        return config;
    }

    public PickerHost getCallback() {
        return callback;
    }

    public void setCallback(PickerHost callback) {
        this.callback = callback;
    }

    public void release() {
        callback = null;
    }
}
