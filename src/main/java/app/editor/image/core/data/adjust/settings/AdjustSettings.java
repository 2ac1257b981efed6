package app.editor.image.core.data.adjust.settings;

import android.graphics.PorterDuff;

/** Blend settings of a layer: the blend type and the opacity in percent. */
public class AdjustSettings {
    public int blendType;
    public int opacity = 100;
    /** The spiral panel's blend: 0 until chosen (normal), else the PorterDuff mode's ordinal. */
    public int blendMode;
    /** The spiral panel's strength in percent. */
    public int intensity = 100;

    /** The blend options of the spiral panel's two lists (res arrays i and h), null being normal. */
    public static final PorterDuff.Mode[] SPIRAL_MODES = {null, PorterDuff.Mode.SCREEN, PorterDuff.Mode.MULTIPLY, PorterDuff.Mode.OVERLAY};
    public static final PorterDuff.Mode[] SPIRAL_MODES_ALT = {null, PorterDuff.Mode.SCREEN, PorterDuff.Mode.LIGHTEN};

    /** The index of the blend in the spiral panel's option list; 0 (normal) when not in it. */
    public int getSelectedIndex(boolean alternate) {
        PorterDuff.Mode[] modes = alternate ? SPIRAL_MODES_ALT : SPIRAL_MODES;
        for (int i = 1; i < modes.length; i++) {
            if (modes[i].ordinal() == blendMode) {
                return i;
            }
        }
        return 0;
    }

    public void setSelectedIndex(int index, boolean alternate) {
        PorterDuff.Mode[] modes = alternate ? SPIRAL_MODES_ALT : SPIRAL_MODES;
        blendMode = index > 0 && index < modes.length ? modes[index].ordinal() : 0;
    }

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
