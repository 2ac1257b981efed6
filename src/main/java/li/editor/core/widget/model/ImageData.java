package li.editor.core.widget.model;

import app.editor.image.core.data.adjust.settings.AdjustSettings;
import li.imaging.lib.effects.color.model.ColorAdjustment;

/**
 * The data a layer carries beside its pixels: selection, blend settings, colour adjustment, the
 * cache key of its bitmap and whether it is mirrored.
 */
public class ImageData {
    public boolean effective;
    public boolean mirrored;
    public int itemType;
    public String cacheKey;
    public AdjustSettings adjustSettings;
    public ColorAdjustment colorAdjustment;
}
