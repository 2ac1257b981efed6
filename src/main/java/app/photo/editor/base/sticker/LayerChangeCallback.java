/*
 * Four callbacks for a layer's matrix change, stacking order change, move to a position and a
 * cleared selection; the layer parameters carry no nullness annotation.
 */
package app.photo.editor.base.sticker;

import android.graphics.Matrix;

import app.editor.image.core.layer.item.TransformableItem;

public interface LayerChangeCallback {
    void onMatrixChanged(TransformableItem transformableItem,Matrix matrix);
    void onLayerOrderChanged(TransformableItem layerData, int newOrder);
    void onSelectionCleared();
    void onLayerMoved(TransformableItem layerData, int newPosition);
}
