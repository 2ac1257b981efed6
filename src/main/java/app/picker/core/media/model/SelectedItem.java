package app.picker.core.media.model;

import app.model.core.entity.result.EditResult;

/**
 * A picture chosen for editing: the path it is kept at.
 */
public class SelectedItem extends EditResult {
    public SelectedItem(String path) {
        super(path);
    }
}
