package app.editor.image.core.data.adjust.settings;

import android.graphics.PorterDuff;

/** Blend settings of a layer: the blend type and the opacity in percent. */
public class AdjustSettings {
    public int blendType;
    public int opacity = 100;

    /** Blend type 0 is the normal blend (no transfer mode). */
    public PorterDuff.Mode getBlendMode() {
        switch (blendType) {
            case 1:
                return PorterDuff.Mode.MULTIPLY;
            case 2:
                return PorterDuff.Mode.SCREEN;
            case 3:
                return PorterDuff.Mode.OVERLAY;
            case 4:
                return PorterDuff.Mode.DARKEN;
            case 5:
                return PorterDuff.Mode.LIGHTEN;
            default:
                return null;
        }
    }
}
