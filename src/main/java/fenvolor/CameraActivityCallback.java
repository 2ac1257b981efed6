package fenvolor;

import java.util.ArrayList;

import app.picker.core.media.model.SelectedItem;

/**
 * The capture screen's host: told the pictures taken and the ratio they were taken at.
 */
public interface CameraActivityCallback {
    void onSelectionConfirmed(ArrayList<SelectedItem> items, int aspectRatio);
}
