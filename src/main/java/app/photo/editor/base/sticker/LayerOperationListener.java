/*
 * Eighteen callbacks a layer view uses to report layer events: add, remove, edit, move, flip,
 * touch, lock, drag and drag end, change at an index, select, transform, scale, double tap,
 * deselect, click, and canvas reset or clear. Every per-layer callback takes a @NonNull item
 * except onLayerTouched and onLayerChangedAt, which accept null.
 */
package app.photo.editor.base.sticker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.editor.image.core.layer.item.TransformableItem;

public interface LayerOperationListener {

    /**
     * 添加图层回调
     *
     * @param newTransform 添加的图层
     */
    void onLayerAdded(@NonNull TransformableItem newTransform);

    /**
     * 已删除图层回调
     *
     * @param removeTransform 已删除图层
     */
    void onLayerRemoved(@NonNull TransformableItem removeTransform);

    /**
     * 画布重置回调
     */
    void onCanvasReset();

    /**
     * 编辑图层回调
     *
     * @param selectSticker 编辑的图层
     */
    void onLayerEdited(@NonNull TransformableItem selectSticker);

    /**
     * Has no helper in LayerOperationDefaults.
     */
    void onLayerMoved(@NonNull TransformableItem selectSticker);

    /**
     * 翻转图层回调
     *
     * @param selectSticker 编辑图层
     */
    void onLayerFlipped(@NonNull TransformableItem selectSticker);

    /**
     * May receive null, so implementations must check before using the item.
     */
    void onLayerTouched(@Nullable TransformableItem selectSticker);

    /**
     * 锁定状态改变回调
     *
     * @param lockSticker 改变锁定状态的图层
     */
    void onLayerLocked(@NonNull TransformableItem lockSticker);

    void onLayerDragged(@NonNull TransformableItem selectSticker);

    void onLayerDragEnded(@NonNull TransformableItem selectSticker);

    /**
     * The item may be null; the int comes first.
     */
    void onLayerChangedAt(int size, @Nullable TransformableItem selectSticker);

    void onLayerSelected(@NonNull TransformableItem selectSticker);

    void onLayerTransformed(@NonNull TransformableItem selectSticker);

    void onLayerScaled(@NonNull TransformableItem selectSticker);

    /**
     * 双击回调
     *
     * @param selectSticker 双击的图层
     */
    void onLayerDoubleTapped(@NonNull TransformableItem selectSticker);

    /**
     * 取消选中回调
     *
     * @param clearSticker 取消选中的图层
     */
    void onLayerDeselected(@NonNull TransformableItem clearSticker);

    /**
     * 画布清空回调
     */
    void onCanvasCleared();

    /**
     * Like onLayerDoubleTapped and onLayerMoved, it has no helper in LayerOperationDefaults.
     */
    void onLayerClicked(@NonNull TransformableItem selectSticker);


}
