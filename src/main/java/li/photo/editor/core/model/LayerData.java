/*
 * Holds a layer's type, bitmap cache keys, effect, filter and mask names, and its blend and colour
 * settings, together with the fields it inherits. copy returns a new layer whose strings are
 * shared but whose blend and colour adjustment are new objects. Editing the copy's settings
 * therefore leaves the original's unchanged.
 */
package li.photo.editor.core.model;

import app.editor.image.core.data.adjust.settings.AdjustSettings;
import li.editor.core.widget.model.ImageData;

/** Layer data of the bitmap and tile layers: their type, bitmap cache keys and effects. */
public class LayerData extends ImageData {
    public int type;
    public String bitmapId;
    public String sourceBitmapId;
    public AdjustSettings blend;
    public String effect;
    public String filter;
    public String mask;

    public LayerData copy() {
        LayerData copy = new LayerData();
        copy.effective = effective;
        copy.mirrored = mirrored;
        copy.itemType = itemType;
        copy.cacheKey = cacheKey;
        copy.type = type;
        copy.bitmapId = bitmapId;
        copy.sourceBitmapId = sourceBitmapId;
        copy.effect = effect;
        copy.filter = filter;
        copy.mask = mask;
        // Only blendType and opacity are carried into the new settings; any other fields keep
        // their defaults. A null blend stays null.
        if (blend != null) {
            copy.blend = new AdjustSettings();
            copy.blend.blendType = blend.blendType;
            copy.blend.opacity = blend.opacity;
        }
        // The inherited colour adjustment is copied field by field into a new object. A null one
        // stays null.
        if (colorAdjustment != null) {
            copy.colorAdjustment = new li.imaging.lib.effects.color.model.ColorAdjustment();
            copy.colorAdjustment.copyFrom(colorAdjustment);
        }
        return copy;
    }
}
