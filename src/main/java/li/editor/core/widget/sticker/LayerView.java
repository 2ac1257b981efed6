/*
 * Layers sit in a list in drawing order, and at most one of them is selected. The selected layer
 * alone gets a border, icons and touch handling. A press first tests the selected layer's icons
 * and then hit-tests the layers from the top. The press snapshots the layer's matrix, the press
 * point, and a reference distance and angle. Every move rebuilds the matrix from that snapshot, so
 * the result depends only on where the fingers are now, not on the path they took. Icons are kept
 * in three parallel lists indexed together.
 */
package li.editor.core.widget.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.editor.image.core.layer.item.TransformableItem;
import app.photo.editor.base.util.display.DisplayUtils;
import core.editor.gl.command.LayerCommand;
import fenvolor.LayerOperation;
import li.editor.core.widget.sticker.action.DeleteActionHandler;
import li.editor.core.widget.sticker.action.EditActionHandler;
import li.editor.core.widget.sticker.action.GroupMoveHandler;
import li.editor.core.widget.sticker.action.GroupNotifyHandler;
import li.editor.core.widget.sticker.action.ItemNotifyHandler;
import li.editor.core.widget.sticker.action.RotateActionHandler;
import li.editor.core.widget.sticker.action.SaveActionHandler;
import li.editor.core.widget.sticker.action.SelectActionHandler;
import li.editor.core.widget.sticker.action.ToggleActionHandler;
import li.editor.core.widget.sticker.action.TouchActionHandler;

/**
 * The editor canvas that holds the layers: it draws them, moves a layer with one finger, scales
 * and rotates it with two fingers or with the corner icon, and hands a tap on the selected
 * layer's icons to the icon's action handler. The icons are plain coloured dots (the tinted icon
 * drawable takes its colour from a hidden string, which the stand-in leaves empty). Over the GL
 * layer view it is the layer operation view: each move of a layer reports the layer's bounds.
 */
public class LayerView extends View implements LayerOperation {
    /** Corner and edge positions of the selected layer's icons. */
    public static final int LEFT_TOP = 0;
    /**
     * The corner values 0 to 3 follow the order of corners(), so iconCenter finds a corner's x at
     * index position*2.
     */
    public static final int RIGHT_TOP = 1;
    public static final int LEFT_BOTTOM = 2;
    public static final int RIGHT_BOTTOM = 3;
    /**
     * TOP and BOTTOM are not corner indices; iconCenter places them at the midpoints of the top
     * and bottom edges.
     */
    public static final int TOP = 4;
    public static final int BOTTOM = 5;

    /** Told of the actions of the selected layer's icons. */
    public interface LayerOperationListener {
        void onGroupDown(TransformableItem layer);

        void onGroupUp(TransformableItem layer);

        void onGroupAction(TransformableItem layer);

        void onItemAction(TransformableItem layer);

        void onGroupSave(TransformableItem layer);

        void onGroupSelect(TransformableItem layer);
    }

    public final List<TransformableItem> layers = new ArrayList<>();
    /**
     * icons, iconPositions and iconColors are parallel: index i of each describes the same icon.
     * addIcon appends to all three, and setIcons clears all three, so they stay the same length.
     */
    public final List<TouchActionHandler> icons = new ArrayList<>();
    public final List<Integer> iconPositions = new ArrayList<>();
    public final List<Integer> iconColors = new ArrayList<>();
    public final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float iconRadius;
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The selected layer, or null. removeLayer and clearLayers reset it when its layer goes.
     */
    public TransformableItem handingLayer;
    public TouchActionHandler currentIcon;
    public LayerOperationListener layerOperationListener;
    public OnMatrixChangeListener matrixChangeListener;
    public boolean border = true;

    /**
     * Gesture snapshot written by startGesture and by a lifted pinch finger; handleTouch restores
     * it before every transform.
     */
    public final Matrix downMatrix = new Matrix();
    public final PointF downPoint = new PointF();
    public float downDistance;
    public float downRotation;
    public boolean twoFingers;

    public LayerView(Context context) {
        this(context, null);
    }

    public LayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2f);
        borderPaint.setColor(Color.WHITE);
        iconRadius = DisplayUtils.dpToPx(context, 12);
        setIcons(false);
    }

    /**
     * The layer icons: the plain set deletes, locks, straightens and zooms; the group set selects,
     * saves, reports the group and the item, ends editing and zooms.
     */
    public void setIcons(boolean openIconConfig) {
        icons.clear();
        iconPositions.clear();
        iconColors.clear();
        if (openIconConfig) {
            addIcon(new SelectActionHandler(), LEFT_TOP, 0xFF1E88E5);
            addIcon(new SaveActionHandler(), RIGHT_TOP, 0xFF43A047);
            addIcon(new GroupNotifyHandler(), LEFT_BOTTOM, 0xFF8E24AA);
            addIcon(new ItemNotifyHandler(), TOP, 0xFFFB8C00);
            addIcon(new EditActionHandler(), BOTTOM, 0xFF00ACC1);
        } else {
            addIcon(new DeleteActionHandler(), LEFT_TOP, 0xFFE53935);
            addIcon(new ToggleActionHandler(), RIGHT_TOP, 0xFFFDD835);
            addIcon(new RotateActionHandler(), LEFT_BOTTOM, 0xFF3949AB);
        }
        // The zoom icon is added in both branches, so the plain set has four icons and the group
        // set six.
        addIcon(new GroupMoveHandler(), RIGHT_BOTTOM, 0xFF00897B);
        invalidate();
    }

    public final void addIcon(TouchActionHandler handler, int position, int color) {
        icons.add(handler);
        iconPositions.add(position);
        iconColors.add(color);
    }

    /** Adds a layer in the middle of the view, scaled down to fit if it is larger, and selects it. */
    public LayerView addLayer(TransformableItem layer) {
        int w = getWidth();
        int h = getHeight();
        // Before layout the view's size is 0, and the layer keeps its own matrix.
        if (w > 0 && h > 0 && layer.getWidth() > 0 && layer.getHeight() > 0) {
            // The layer fits in half the view and is never enlarged. Example: a 1080x1920 view and
            // a 1600x800 layer give min(540/1600, 960/800) = 0.3375. setScale replaces the matrix,
            // and the translate moves the scaled 540x270 box to (270, 825), the middle of the
            // view.
            float scale = Math.min(1f, Math.min(w / 2f / layer.getWidth(), h / 2f / layer.getHeight()));
            Matrix m = layer.getMatrix();
            m.setScale(scale, scale);
            m.postTranslate((w - layer.getWidth() * scale) / 2f, (h - layer.getHeight() * scale) / 2f);
        }
        layers.add(layer);
        setHandingLayer(layer);
        return this;
    }

    /** Adds a layer where its own matrix puts it, and selects it. */
    public LayerView addLayerAsIs(TransformableItem layer) {
        layers.add(layer);
        setHandingLayer(layer);
        return this;
    }

    public int getStickerCount() {
        return layers.size();
    }

    /** Drops the layers that no longer have a picture. */
    public void pruneStickers() {
        // Iterates over a copy because removeLayer changes layers during the loop.
        for (TransformableItem layer : new ArrayList<>(layers)) {
            if (layer.getWidth() <= 0 || layer.getHeight() <= 0) {
                removeLayer(layer);
            }
        }
    }

    public void clearLayers() {
        // Unlike clearSelection, this sends the selected layer no onSelectionChanged(false) call
        // before releasing it.
        for (TransformableItem layer : layers) {
            layer.release();
        }
        layers.clear();
        handingLayer = null;
        invalidate();
    }

    public void setBorder(boolean border) {
        this.border = border;
        invalidate();
    }

    public void removeLayer(TransformableItem layer) {
        // A null layer, or one not in the list, is ignored and not released.
        if (layer == null || !layers.remove(layer)) {
            return;
        }
        if (handingLayer == layer) {
            handingLayer = null;
        }
        layer.release();
        invalidate();
    }

    public List<TransformableItem> getLayers() {
        return layers;
    }

    public void setHandingLayer(TransformableItem layer) {
        // Selecting the layer that is already selected skips the deselect call but sends
        // onSelectionChanged(true) again.
        if (handingLayer != null && handingLayer != layer) {
            handingLayer.onSelectionChanged(false);
        }
        handingLayer = layer;
        if (layer != null) {
            layer.onSelectionChanged(true);
        }
        invalidate();
    }

    public TransformableItem getHandingLayer() {
        return handingLayer;
    }

    public TransformableItem getHandingGroupLayer() {
        return handingLayer;
    }

    public LayerOperationListener getLayerOperationListener() {
        return layerOperationListener;
    }

    public void setLayerOperationListener(LayerOperationListener listener) {
        this.layerOperationListener = listener;
    }

    public void deleteSelected() {
        removeLayer(handingLayer);
    }

    public void clearSelection() {
        setHandingLayer(null);
    }

    /** Turns the selected layer upright again, about its centre. */
    public void reset() {
        if (handingLayer == null) {
            return;
        }
        PointF center = handingLayer.getMappedCenter();
        // Rotates by minus the layer's reported rotation about its centre in view coordinates, so
        // the centre stays where it is.
        handingLayer.getMatrix().postRotate(-handingLayer.getRotation(), center.x, center.y);
        invalidate();
    }

    /** Locks the selected layer against moving, or unlocks it. */
    public void toggleMode() {
        if (handingLayer != null) {
            // handleTouch returns early for a locked layer, so it no longer follows drags or
            // pinches.
            handingLayer.setLocked(!handingLayer.isLocked());
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Later layers draw over earlier ones, which is why findLayer searches from the end.
        for (TransformableItem layer : layers) {
            if (layer.isVisible()) {
                layer.drawContent(canvas, layer.getAlpha());
            }
        }
        if (handingLayer == null || !border) {
            return;
        }
        // The border runs left-top, right-top, right-bottom, left-bottom, using the index pairs
        // (0,1), (2,3), (6,7) and (4,5) of corners().
        float[] c = corners(handingLayer);
        canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
        canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint);
        canvas.drawLine(c[6], c[7], c[4], c[5], borderPaint);
        canvas.drawLine(c[4], c[5], c[0], c[1], borderPaint);
        for (int i = 0; i < icons.size(); i++) {
            PointF p = iconCenter(iconPositions.get(i), c);
            iconPaint.setColor(iconColors.get(i));
            canvas.drawCircle(p.x, p.y, iconRadius, iconPaint);
        }
    }

    /** Corners of the layer in view coordinates: left-top, right-top, left-bottom, right-bottom. */
    public final float[] corners(TransformableItem layer) {
        float[] src = new float[8];
        float[] dst = new float[8];
        layer.fillCorners(src);
        layer.getMatrix().mapPoints(dst, src);
        return dst;
    }

    public final PointF iconCenter(int position, float[] c) {
        float x;
        float y;
        if (position == TOP || position == BOTTOM) {
            // TOP averages corners 0 and 1, BOTTOM averages corners 2 and 3. For example, corners
            // (0,0) and (200,0) put TOP at (100,0).
            int i = position == TOP ? 0 : 4;
            x = (c[i] + c[i + 2]) / 2f;
            y = (c[i + 1] + c[i + 3]) / 2f;
        } else {
            // For a corner position p the point is (c[2p], c[2p+1]); RIGHT_BOTTOM, which is 3,
            // reads c[6] and c[7].
            x = c[position * 2];
            y = c[position * 2 + 1];
        }
        return new PointF(x, y);
    }

    public final TouchActionHandler findIcon(float x, float y) {
        if (handingLayer == null) {
            return null;
        }
        float[] c = corners(handingLayer);
        // Icons are tested in list order, so where two overlap the one added first wins.
        for (int i = 0; i < icons.size(); i++) {
            PointF p = iconCenter(iconPositions.get(i), c);
            float dx = p.x - x;
            float dy = p.y - y;
            // The squared hit radius is twice the drawn one, which makes the hit circle about 1.41
            // times the dot's radius. A 36px dot accepts touches up to about 51px from its centre.
            if (dx * dx + dy * dy <= iconRadius * iconRadius * 2) {
                return icons.get(i);
            }
        }
        return null;
    }

    public final TransformableItem findLayer(float x, float y) {
        for (int i = layers.size() - 1; i >= 0; i--) {
            if (layers.get(i).containsPoint(x, y)) {
                return layers.get(i);
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                twoFingers = false;
                currentIcon = findIcon(event.getX(), event.getY());
                // Icons take priority over layers. A press on empty space clears the selection and
                // returns false, so Android sends the rest of that gesture elsewhere.
                if (currentIcon == null) {
                    TransformableItem hit = findLayer(event.getX(), event.getY());
                    setHandingLayer(hit);
                    if (hit == null) {
                        return false;
                    }
                }
                // The snapshot is taken before the icon's handler is told of the press.
                startGesture(event);
                if (currentIcon != null) {
                    currentIcon.onDown(this, event);
                }
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger starts a pinch only when no icon is held. Taking the snapshot
                // again makes the pinch start from the layer's current matrix.
                if (currentIcon == null && handingLayer != null) {
                    twoFingers = true;
                    startGesture(event);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentIcon != null) {
                    currentIcon.onMove(this, event);
                } else {
                    handleTouch(event);
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (twoFingers && handingLayer != null) {
                    // When one of the first two fingers lifts, the other becomes the new drag
                    // origin against a fresh snapshot, so the layer does not jump back to where
                    // the one-finger drag began.
                    int keep = event.getActionIndex() == 0 ? 1 : 0;
                    downMatrix.set(handingLayer.getMatrix());
                    downPoint.set(event.getX(keep), event.getY(keep));
                }
                twoFingers = false;
                return true;
            case MotionEvent.ACTION_UP:
                if (currentIcon != null) {
                    currentIcon.onUp(this, event);
                    currentIcon = null;
                }
                twoFingers = false;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    public final void startGesture(MotionEvent event) {
        if (handingLayer == null) {
            return;
        }
        downMatrix.set(handingLayer.getMatrix());
        downPoint.set(event.getX(), event.getY());
        // With two fingers the reference is the span and angle from pointer 0 to pointer 1;
        // otherwise it is measured from the layer's mapped centre to the finger.
        if (twoFingers && event.getPointerCount() > 1) {
            downDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
            downRotation = angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
        } else {
            PointF center = handingLayer.getMappedCenter();
            downDistance = distance(center.x, center.y, event.getX(), event.getY());
            downRotation = angle(center.x, center.y, event.getX(), event.getY());
        }
    }

    /**
     * Moves the selected layer with the finger; with two fingers, or with the finger on the zoom
     * icon, scales and rotates it (about the fingers' middle, or about the layer's centre).
     */
    public void handleTouch(MotionEvent event) {
        TransformableItem layer = handingLayer;
        if (layer == null || layer.isLocked()) {
            return;
        }
        Matrix m = layer.getMatrix();
        // The snapshot is restored first, so the transforms below apply to the state at the press,
        // not to the last frame.
        m.set(downMatrix);
        if (twoFingers && event.getPointerCount() > 1) {
            float x0 = event.getX(0);
            float y0 = event.getY(0);
            float x1 = event.getX(1);
            float y1 = event.getY(1);
            // A zero starting span gives scale 1 instead of dividing by zero. Example: fingers
            // 200px apart at 0° that move to 300px apart at 30° scale the layer by 1.5 and turn it
            // 30° about their midpoint.
            float scale = downDistance == 0 ? 1f : distance(x0, y0, x1, y1) / downDistance;
            float midX = (x0 + x1) / 2f;
            float midY = (y0 + y1) / 2f;
            m.postScale(scale, scale, midX, midY);
            m.postRotate(angle(x0, y0, x1, y1) - downRotation, midX, midY);
        } else if (currentIcon != null) {
            float[] src = new float[2];
            float[] dst = new float[2];
            PointF center = new PointF();
            // The pivot is the layer's own centre mapped through the snapshot, so it stays fixed
            // for the whole drag. A finger that starts 100px from it and moves to 150px scales the
            // layer by 1.5.
            layer.fillCenter(center);
            src[0] = center.x;
            src[1] = center.y;
            downMatrix.mapPoints(dst, src);
            float scale = downDistance == 0 ? 1f : distance(dst[0], dst[1], event.getX(), event.getY()) / downDistance;
            m.postScale(scale, scale, dst[0], dst[1]);
            m.postRotate(angle(dst[0], dst[1], event.getX(), event.getY()) - downRotation, dst[0], dst[1]);
        } else {
            // A plain drag only translates. Pressed at (100,100) and now at (130,90), the layer
            // moves by (30,-10) from its snapshot.
            m.postTranslate(event.getX() - downPoint.x, event.getY() - downPoint.y);
        }
        if (matrixChangeListener != null) {
            RectF bounds = new RectF();
            // The bounds under the new matrix are reported on every applied move; an early return
            // for no selection or a locked layer reports nothing.
            layer.mapUnitRect(layer.getMatrix(), bounds);
            matrixChangeListener.onMatrixChanged(bounds);
        }
        invalidate();
    }

    @Override
    public void onLayersChanged(ArrayList<LayerCommand> layers) {
        invalidate();
    }

    @Override
    public void setOnMatrixChangeListener(OnMatrixChangeListener listener) {
        this.matrixChangeListener = listener;
    }

    public static float distance(float x0, float y0, float x1, float y1) {
        return (float) Math.hypot(x1 - x0, y1 - y0);
    }

    public static float angle(float x0, float y0, float x1, float y1) {
        // Degrees in the range -180 to 180, from atan2; (0,0) to (0,10) gives 90. Because
        // rotations are differences of these angles, a jump from 179 to -179 turns by -358°, which
        // looks the same as turning by 2°.
        return (float) Math.toDegrees(Math.atan2(y1 - y0, x1 - x0));
    }
}
