package core.editor.base.geometry.placement;

import android.graphics.RectF;

/** Where a layer sits: its rect in view pixels and, once fitted, as fractions of the view. */
public class LayerPlacement {
    public RectF rect;
    public RectF relative;
    public Integer viewWidth;
    public Integer viewHeight;

    public LayerPlacement(RectF rect, RectF relative, Integer viewWidth, Integer viewHeight) {
        this.rect = rect;
        this.relative = relative;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
    }

    /** Kotlin-style default constructor: each bit of mask leaves one argument at its default (null). */
    public LayerPlacement(RectF rect, RectF relative, Integer viewWidth, Integer viewHeight, int mask, Object marker) {
        this((mask & 1) != 0 ? null : rect, (mask & 2) != 0 ? null : relative,
                (mask & 4) != 0 ? null : viewWidth, (mask & 8) != 0 ? null : viewHeight);
    }

    public void setRect(RectF rect) {
        this.rect = rect == null ? null : new RectF(rect);
    }

    public RectF getRect() {
        return rect;
    }

    /** The same rect measured against a view of the given size; a view with no size yet gives it unfitted. */
    public LayerPlacement fit(int width, int height) {
        if (rect == null || width <= 0 || height <= 0) {
            return new LayerPlacement(rect, relative, viewWidth, viewHeight);
        }
        RectF fraction = new RectF(rect.left / width, rect.top / height, rect.right / width, rect.bottom / height);
        return new LayerPlacement(new RectF(rect), fraction, width, height);
    }
}
