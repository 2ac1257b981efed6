package core.editor.base.blend.mode;

import android.graphics.PorterDuff;

/** How a layer blends onto what lies below it. */
public enum BlendMode {
    Normal(PorterDuff.Mode.SRC_OVER),
    Multiply(PorterDuff.Mode.MULTIPLY),
    Screen(PorterDuff.Mode.SCREEN),
    Overlay(PorterDuff.Mode.OVERLAY),
    Darken(PorterDuff.Mode.DARKEN),
    Lighten(PorterDuff.Mode.LIGHTEN);

    public final PorterDuff.Mode mode;

    BlendMode(PorterDuff.Mode mode) {
        this.mode = mode;
    }
}
