/*
 * Gives the screen size as an android.util.Size, read from CameraMath on every call rather than
 * kept.
 */
package li.feature.camera.preview.view;

import android.graphics.Point;
import android.util.Size;

import kotlin.jvm.functions.Function0;

import app.base.core.util.storage.CameraMath;

/**
 * The screen's size, for the capture view's display size.
 */
public final class SizeSource implements Function0<Size> {
    public static final SizeSource INSTANCE = new SizeSource();

    @Override
    public Size invoke() {
        Point screen = CameraMath.screenSize();
        return new Size(screen.x, screen.y);
    }
}
