/*
 * Static helpers that take an IStickerView. Only clearCurrentLayer calls into the view.
 * passThrough returns the view, getColorFilterOrNull returns null, isRectInside returns false, and
 * every other helper does nothing.
 */
package app.photo.editor.base.sticker;

import android.graphics.ColorFilter;
import android.widget.ImageView;

import app.editor.image.core.layer.item.TransformableItem;

/** IStickerView 的默认实现 */
public final class StickerViewUtils {

    public static void clearCurrentLayer(IStickerView view) {
        // Passes null to removeLayer, so the view's removeLayer must accept null for this to work.
        view.removeLayer(null);
    }

    /**
     * The flag is ignored, and the same instance is returned for chaining.
     */
    public static IStickerView passThrough(IStickerView view, boolean enabled) {
        return view;
    }

    public static void applyScaleType(IStickerView view, ImageView.ScaleType scaleType) {
    }

    public static void applyLayer(IStickerView view, TransformableItem layer) {
    }

    public static void applyEnabled(IStickerView view, boolean interactive) {
    }

    public static void applyMode(IStickerView view, int mode) {
    }

    public static void applyVisible(IStickerView view, boolean visible) {
    }

    public static ColorFilter getColorFilterOrNull(IStickerView view) {
        return null;
    }

    public static void applyReset(IStickerView view) {
    }

    public static boolean isRectInside(IStickerView view, int l, int t, int r, int b) {
        // The view and the rectangle bounds are ignored.
        return false;
    }

    public static void applyOptionFlag(IStickerView view, boolean enabled) {
    }

    public static void applyIntOption(IStickerView view, int value) {
    }

    public static void applyStateFlag(IStickerView view, boolean enabled) {
    }
}
