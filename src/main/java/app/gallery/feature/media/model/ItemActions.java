package app.gallery.feature.media.model;

import android.view.View;

/**
 * Declares binding to a target View and the item state queries: enabled, selected and selection
 * mode.
 */
public interface ItemActions {
    void attachTo(View targetView);

    boolean isEnabled();

    boolean isSelected();

    boolean isSelectionMode();
}
