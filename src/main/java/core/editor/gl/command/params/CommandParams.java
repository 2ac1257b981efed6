/*
 * Holds a command's values as a tree. CommandParams points to LayerParams, which holds two
 * ContentParams (content and overlay), and each of those holds five ItemParams, an Adjustments
 * group and an optional filter. Each nested object is final and created with its parent, so
 * callers fill them in through setters instead of replacing them. The renderer stores the whole
 * CommandParams on the target layer and reads the mask, blend and image items from it.
 */
package core.editor.gl.command.params;

import android.graphics.Bitmap;

import core.editor.base.blend.mode.BlendMode;
import core.editor.base.geometry.placement.LayerPlacement;
import core.editor.gl.model.filter.FilterPresenter;
import core.editor.gl.model.filter.FloatParams;

/**
 * The values a layer command carries: for the layer's content and for its overlay, the mask
 * (bitmap and placement), filter, blend, effect, image, shade and colour adjustments.
 */
public class CommandParams {
    /**
     * The renderer calls getLayer().getContent() without a null check, so any command that carries
     * params needs this set.
     */
    public LayerParams layer;
    public int layerIndex;
    public String path;

    public CommandParams(LayerParams layer, int layerIndex, String path) {
        this.layer = layer;
        this.layerIndex = layerIndex;
        this.path = path;
    }

    /** Kotlin-style default constructor: bit 1 gives new layer params, bit 2 index 0, bit 4 no path. */
    public CommandParams(LayerParams layer, int layerIndex, String path, int mask, Object marker) {
        // Example: mask 5 (bits 1 and 4) gives a new LayerParams, keeps layerIndex and sets path
        // to null; mask 0 passes all three arguments through unchanged.
        this((mask & 1) != 0 ? new LayerParams() : layer, (mask & 2) != 0 ? 0 : layerIndex, (mask & 4) != 0 ? null : path);
    }

    public LayerParams getLayer() {
        return layer;
    }

    public int getLayerIndex() {
        return layerIndex;
    }

    public void setLayerIndex(int layerIndex) {
        this.layerIndex = layerIndex;
    }

    /**
     * Both sides are created with the LayerParams, so getContent and getOverlay never return null.
     */
    public static class LayerParams {
        public final ContentParams content = new ContentParams();
        public final ContentParams overlay = new ContentParams();

        public ContentParams getContent() {
            return content;
        }

        public ContentParams getOverlay() {
            return overlay;
        }
    }

    /**
     * The five items and the adjustments are created up front; filter is the only field that
     * starts null.
     */
    public static class ContentParams {
        public final ItemParams mask = new ItemParams();
        public final ItemParams blend = new ItemParams();
        public final ItemParams effect = new ItemParams();
        public final ItemParams image = new ItemParams();
        public final ItemParams shade = new ItemParams();
        public final Adjustments adjustments = new Adjustments();
        /**
         * Stays null until setFilter is called; a new FilterPresenter starts with intensity 1.
         */
        public FilterPresenter filter;

        public ItemParams getMask() {
            return mask;
        }

        public ItemParams getBlend() {
            return blend;
        }

        public ItemParams getEffect() {
            return effect;
        }

        public ItemParams getImage() {
            return image;
        }

        public ItemParams getShade() {
            return shade;
        }

        public Adjustments getAdjustments() {
            return adjustments;
        }

        public void setFilter(FilterPresenter filter) {
            this.filter = filter;
        }
    }

    /** One part of a layer: on or off, shown or hidden, and its bitmap, placement, blend, value or mask strength. */
    public static class ItemParams {
        public boolean enabled;
        /**
         * A new item starts visible but not enabled. When the renderer copies the overlay mask's
         * visible onto a layer, this default keeps the layer shown.
         */
        public boolean visible = true;
        /**
         * The renderer takes mask.bitmap as the layer's bitmap and image.bitmap as its replacement
         * image, each only when that item's enabled is true; otherwise it stores null.
         */
        public Bitmap bitmap;
        public byte[] image;
        public LayerPlacement placement;
        /**
         * On the blend item, an enabled non-null mode is turned into a PorterDuffXfermode for
         * drawing; null draws with the paint's default mode.
         */
        public BlendMode mode;
        /**
         * On the blend item, the renderer sets the paint alpha to round(255 * value), so values
         * from 0 to 1 map to alpha 0 to 255; for example 0.5 gives 128.
         */
        public float value;
        public float mask;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public void setImage(byte[] image) {
            this.image = image;
        }

        public void setPlacement(LayerPlacement placement) {
            this.placement = placement;
        }

        public void setMode(BlendMode mode) {
            this.mode = mode;
        }

        public void setValue(float value) {
            this.value = value;
        }

        public void setMask(float mask) {
            this.mask = mask;
        }
    }

    /**
     * Each FloatParams is created with the group and has a flag of the same name in
     * LayerCommand.AdjustmentFlags.
     */
    public static class Adjustments {
        public final FloatParams brightness = new FloatParams();
        public final FloatParams contrast = new FloatParams();
        public final FloatParams saturation = new FloatParams();
        public final FloatParams temperature = new FloatParams();
        public final FloatParams exposure = new FloatParams();
        public final FloatParams sharpness = new FloatParams();
        public final FloatParams vignette = new FloatParams();
        public final FloatParams grain = new FloatParams();

        public FloatParams getBrightness() {
            return brightness;
        }

        public FloatParams getContrast() {
            return contrast;
        }

        public FloatParams getSaturation() {
            return saturation;
        }

        public FloatParams getTemperature() {
            return temperature;
        }

        public FloatParams getExposure() {
            return exposure;
        }

        public FloatParams getSharpness() {
            return sharpness;
        }

        public FloatParams getVignette() {
            return vignette;
        }

        public FloatParams getGrain() {
            return grain;
        }
    }
}
