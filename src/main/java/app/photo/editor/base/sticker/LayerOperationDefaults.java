/*
 * Static helpers named after LayerOperationListener callbacks. Every body is empty and ignores
 * both arguments, so calling one neither reaches the listener nor changes any state. There are
 * helpers for fifteen of the listener's eighteen callbacks. There are none for onLayerMoved,
 * onLayerDoubleTapped or onLayerClicked.
 */
package app.photo.editor.base.sticker;

import app.editor.image.core.layer.item.TransformableItem;

/** LayerOperationListener 的默认空实现 */
public final class LayerOperationDefaults {
    /**
     * Does not call listener.onLayerAdded; a caller needing the callback must invoke the listener
     * itself.
     */
    public static void notifyLayerAdded(LayerOperationListener listener, TransformableItem item) {
    }

    public static void notifyLayerRemoved(LayerOperationListener listener, TransformableItem item) {
    }

    public static void notifyLayerTransformed(LayerOperationListener listener, TransformableItem item) {
    }

    public static void notifyLayerFlipped(LayerOperationListener listener, TransformableItem item) {
    }

    public static void notifyLayerSelected(LayerOperationListener listener, TransformableItem item) {
    }

    public static void notifyLayerDeselected(LayerOperationListener listener, TransformableItem item) {
    }

    public static void notifyLayerEdited(LayerOperationListener listener, TransformableItem item) {
    }

    /**
     * index and item are accepted only to match onLayerChangedAt's shape; item may be null there.
     */
    public static void notifyLayerChangedAt(LayerOperationListener listener, int index, TransformableItem item) {
    }

    /**
     * Takes only the listener, like onCanvasCleared, which has no layer argument.
     */
    public static void notifyCanvasCleared(LayerOperationListener listener) {
    }

    public static void notifyCanvasReset(LayerOperationListener listener) {
    }

    public static void notifyLayerLocked(LayerOperationListener listener, TransformableItem item) {
    }

    public static void notifyLayerDragged(LayerOperationListener listener, TransformableItem item) {
    }

    public static void notifyLayerDragEnded(LayerOperationListener listener, TransformableItem item) {
    }

    public static void notifyLayerScaled(LayerOperationListener listener, TransformableItem item) {
    }

    /**
     * onLayerTouched allows a null item, so callers may pass null here as well.
     */
    public static void notifyLayerTouched(LayerOperationListener listener, TransformableItem item) {
    }

}
