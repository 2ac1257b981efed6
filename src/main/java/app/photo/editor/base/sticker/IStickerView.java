/*
 * Declares the operations a layered editing view offers: managing layers as TransformableItem,
 * selection and stacking order, transforms, drawing and eraser settings, redo and undo state,
 * background and cutout layers, and one LayerOperationListener slot. Methods that return
 * IStickerView allow chained calls on the same instance. StickerViewUtils holds static default
 * helpers for several of these calls.
 */
package app.photo.editor.base.sticker;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import app.photo.editor.base.gesture.OnScaleChangeListener;
import app.photo.editor.base.gesture.OnViewDragListener;
import app.photo.editor.base.gesture.ScaleChangeHandler;
import app.photo.editor.base.filter.FilterData;
import app.photo.editor.base.element.LayerElement;
import app.editor.image.core.layer.item.BitmapLayer;
import app.editor.image.core.layer.item.CompositeBitmapSticker;
import app.editor.image.core.layer.item.TileLayer;
import app.editor.image.core.layer.item.TransformableItem;
import li.photo.editor.core.feature.edit.overlay.CutoutOptions;
import li.imaging.lib.effects.color.model.ColorAdjustment;

/**
 * 基础图片模块
 */
public interface IStickerView {
    int getStickerCount();

    Matrix getImageMatrix();
    /**
     * StickerViewUtils.getColorFilterOrNull returns null for any view, so callers using it must
     * handle a missing filter.
     */
    ColorFilter getColorFilter();
    int getImageAlphaVal();
    CompositeBitmapSticker getCurrentEffectsSticker();
    void invalidateAll();
    void sendLayerToBack(TransformableItem currentSticker);
    /**
     * StickerViewUtils.clearCurrentLayer calls this with null, so an implementation reached
     * through that helper receives a null item.
     */
    void removeLayer(TransformableItem currentSticker);
    void selectLayer(TransformableItem sticker);
    void deselectLayer(TransformableItem sticker);
    void editLayer(TransformableItem sticker);
    boolean isSelected(@Nullable TransformableItem sticker);
    IStickerView setLayerSelectable(@NonNull TransformableItem transformableItem, boolean selectable);
    TransformableItem getCurrentLayer();

    /**
     * 获取抠图图层列表
     */
    List<CompositeBitmapSticker> getCutoutLayerList();

    CompositeBitmapSticker getMainCutoutSticker();

    void clearLayers();

    void mirrorLayer(TransformableItem sticker);

    LayerOperationListener getLayerOperationListener();
    List<TransformableItem> getLayersList();
    IStickerView setDrawEnabled(boolean drawEnabled);

    BitmapLayer createMaskLayer(Bitmap bitmap);

    /**
     * Crop bounds follow the left, top, right, bottom order.
     */
    void applyLayerCrop(TransformableItem sticker, float left, float top, float right, float bottom);

    /**
     * position is an index into the layer stack, matching what indexOfLayer returns.
     */
    IStickerView addLayerWithScale(@NonNull TransformableItem sticker, int position, float initialScale);

    IStickerView bringLayerOnTop(@NonNull TransformableItem selectedLayer);
    boolean getTransparentBackground();
    ColorAdjustment getEditRendererBean();
    ColorAdjustment getBackgroundEditRendererBean();
    LayerElement getBackgroundLayerElement();
    IStickerView setInteractive(boolean interactive);
    boolean hasLayers();
    boolean isDragging();
    void handleTouch(@NonNull MotionEvent event);
    boolean containsLayer(TransformableItem sticker);
    void finishDrawing();
    Rect getStickerClipRect();
    float getScale();
    void resetTouch();
    void refreshView();
    /**
     * Returns a TileLayer; the three booleans select second-image, deleted and front-insertion
     * variants by their names as stated.
     */
    TileLayer createCutoutLayer(Bitmap bitmap, boolean secondImage, boolean isDeleted, CutoutOptions cutoutOptions, boolean addToFront);
    TransformableItem getHandingLayer();
    TransformableItem getHandingGroupLayer();

    void reset();
    boolean isTouchable();
    void release();
    IStickerView addLayerAt(@NonNull TransformableItem transformableItem, int position);
    TransformableItem getBackgroundLayerMask();

    /**
     * Accepts null per its annotation.
     */
    IStickerView setLayerOperationListener(@Nullable LayerOperationListener operationListener);
    void setBackgroundDeleteEnable(boolean backgroundDeleteEnable);
    void setBgImageBitmap(Bitmap bitmap);
    void setTransparentBackgroundResId(int resId);
    void setEditRendererBean(ColorAdjustment editRendererBean);
    void setBackgroundEditRendererBean(ColorAdjustment backgroundEditRendererBean);
    void setTransparentBackground(boolean enable);
    boolean canRedo();
    void setTemplateMode(int selectMode);
    int getSelectMode();
    void moveLayerUp(@NonNull TransformableItem sticker);
    boolean canUndo();
    void saveState();
    void cancelDrawing();
    void setScaleType(ImageView.ScaleType scaleType);
    boolean hasSelection();
    boolean hasBackground();
    void setViewVisibility(int visibility);
    void setApplyTemplateFlag(boolean applyTemplateFlag);
    void notifyScaleChanged(float scaleFactor, ScaleChangeHandler handler);
    void setOnViewDragListener(OnViewDragListener listener);
    TransformableItem getWatermarkLayer();
    void clearEdits();
    void setTopLayer(TransformableItem setCurrSticker);
    void setLockedHandlingLayer(boolean lockedHandlingLayer);
    void resetBackgroundMask();
    void setEraserType(int type);
    void setPenSize(int penSize);
    void setBringToFrontCurrentSticker(TransformableItem bringStickerToFront);
    void setEnableSingleClickTip(boolean enable);
    void setWatermarkClickEnable(boolean enable);
    void setbackgroundClickEnable(boolean backgroundClickEnable);
    void setEnableDoubleClickTip(boolean enable);
    int indexOfLayer(TransformableItem sticker);
    /**
     * Parameter order is top, bottom, left, right, not Android's usual left, top, right, bottom.
     */
    void setPaddings(int topMargin, int bottomMargin, int leftMargin, int rightMargin);
    void setIcons(boolean openIconConfig);
    void moveLayerBy(TransformableItem sticker, float dx, float dy);
    void setOperationIconTurnDownEnable(boolean enable);
    void setOnScaleChangeListener(OnScaleChangeListener listener);
    void setBackgroundLayerElement(LayerElement backgroundLayerElement);

    void clearCurrentLayer();
    void setBackgroundLayerSelectEnable(boolean selectEnable);
    void setDeleteIconEnable(boolean enable);
    /**
     * StickerViewUtils.isRectInside returns false for any input.
     */
    boolean isRectInside(int left, int top, int right, int bottom);
    void clearSelection();
    void setBackgroundLayerMask(BitmapLayer backgroundLayerMask);
    void setZoomable(boolean zoomable);
    void mirrorLayerEnd(TransformableItem currentSticker);
    BitmapLayer createStickerLayer(CompositeBitmapSticker extraSticker, Bitmap bitmap);
    void updateLayers();
    void setDrawMode(int drawMode);
    void setPenType(int type);
    void redo();
    void rebuildLayers();
    void setBorder(boolean isBorder);
    void setBackgroundFilterData(FilterData filterData);
}
