/*
 * Describes one change for the renderer: its command type, the layer it targets (by LayerTarget,
 * or by layerId for common layers), an optional transform matrix, the values it carries, and a
 * tree of boolean flags saying which of those values are meant. LayerRenderer.apply reads type,
 * target and layerId to pick a layer, then modify reads flags.layer together with the params'
 * content values and flags.content together with the overlay values. Left at its defaults, a
 * command is a Modify of a common layer with id -1.
 */
package core.editor.gl.command;

import android.graphics.Matrix;

import core.editor.gl.command.params.CommandParams;

/**
 * One change for the layer renderer: its type and target layer, the values (params) and which of
 * them are meant (flags), for the layer side and the content side.
 */
public class LayerCommand {
    /**
     * With Modify as the default, a command whose type is never set goes through the renderer's
     * modify path.
     */
    public CommandType type = CommandType.Modify;
    public LayerTarget target = LayerTarget.Common;
    /**
     * For a Common target the renderer looks this id up in its list of layers and creates a layer
     * with it when none matches, so the default -1 is looked up like any other id.
     */
    public int layerId = -1;
    /**
     * Only Switch commands read this, and only its sign counts: above 0 moves the layer one place
     * later in the list, below 0 one place earlier, and 0 does nothing.
     */
    public int index;
    public Matrix matrix;
    public CommandParams params;
    /**
     * The flag tree is created with the command and is changed in place through its setters; the
     * field can't be pointed at another Flags object.
     */
    public final Flags flags = new Flags();

    public CommandType getType() {
        return type;
    }

    public void setType(CommandType type) {
        this.type = type;
    }

    public LayerTarget getTarget() {
        return target;
    }

    public void setTarget(LayerTarget target) {
        this.target = target;
    }

    public int getLayerId() {
        return layerId;
    }

    public void setLayerId(int layerId) {
        this.layerId = layerId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public void setMatrix(Matrix matrix) {
        // The matrix is copied so that later changes to the caller's Matrix don't reach a queued
        // command; null clears it, and the renderer then keeps the layer's current matrix.
        this.matrix = matrix == null ? null : new Matrix(matrix);
    }

    public CommandParams getParams() {
        return params;
    }

    public void setParams(CommandParams params) {
        this.params = params;
    }

    public Flags getFlags() {
        return flags;
    }

    /**
     * The renderer pairs the layer set with the params' content values and the content set with
     * the overlay values.
     */
    public static class Flags {
        public final LayerFlags layer = new LayerFlags();
        public final LayerFlags content = new LayerFlags();

        public LayerFlags getLayer() {
            return layer;
        }

        public LayerFlags getContent() {
            return content;
        }
    }

    /**
     * The renderer reads four of these per side: watermark.bitmap, content.enabled, tint.enabled
     * and watermark.visible.
     */
    public static class LayerFlags {
        public final Flag watermark = new Flag();
        public final Flag blur = new Flag();
        public final Flag tint = new Flag();
        public final Flag effect = new Flag();
        public final Flag content = new Flag();
        public final AdjustmentFlags adjustments = new AdjustmentFlags();
        public boolean active;

        public Flag getWatermark() {
            return watermark;
        }

        public Flag getBlur() {
            return blur;
        }

        public Flag getTint() {
            return tint;
        }

        public Flag getEffect() {
            return effect;
        }

        public Flag getContent() {
            return content;
        }

        public AdjustmentFlags getAdjustments() {
            return adjustments;
        }

        public void setActive(boolean active) {
            this.active = active;
        }
    }

    /** Which values of one part a command changes. */
    public static class Flag {
        /**
         * Every field starts false, so none of a part's values are applied until a setter marks
         * them.
         */
        public boolean enabled;
        public boolean bitmap;
        public boolean shade;
        public boolean visible;
        public boolean mask;
        public boolean image;
        public boolean value;
        public boolean startValue;
        public boolean endValue;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setBitmap(boolean bitmap) {
            this.bitmap = bitmap;
        }

        public void setShade(boolean shade) {
            this.shade = shade;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        public void setMask(boolean mask) {
            this.mask = mask;
        }

        public void setImage(boolean image) {
            this.image = image;
        }

        public void setValue(boolean value) {
            this.value = value;
        }

        public void setStartValue(boolean startValue) {
            this.startValue = startValue;
        }

        public void setEndValue(boolean endValue) {
            this.endValue = endValue;
        }
    }

    /**
     * There is one flag for each field of the same name in CommandParams.Adjustments.
     */
    public static class AdjustmentFlags {
        public final Flag brightness = new Flag();
        public final Flag contrast = new Flag();
        public final Flag saturation = new Flag();
        public final Flag temperature = new Flag();
        public final Flag exposure = new Flag();
        public final Flag sharpness = new Flag();
        public final Flag vignette = new Flag();
        public final Flag grain = new Flag();

        public Flag getBrightness() {
            return brightness;
        }

        public Flag getContrast() {
            return contrast;
        }

        public Flag getSaturation() {
            return saturation;
        }

        public Flag getTemperature() {
            return temperature;
        }

        public Flag getExposure() {
            return exposure;
        }

        public Flag getSharpness() {
            return sharpness;
        }

        public Flag getVignette() {
            return vignette;
        }

        public Flag getGrain() {
            return grain;
        }
    }
}
