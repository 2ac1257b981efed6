package app.base.core.util.storage;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;

import app.camera.core.main.media.GeometryConstants;
import com.graphics.gles.image.pipeline.rotation.ScaleMode;

/**
 * Screen and rotation arithmetic for the camera screens.
 */
public final class CameraMath {
    /** The screen's size in pixels, x the width and y the height. */
    public static Point getScreenSize() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    public static int screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static Point screenSize() {
        return getScreenSize();
    }

    /**
     * The quad's texture coordinates for a picture turned by the scale mode; a front camera's
     * picture is mirrored. A size change needs no other coordinates: the passes take the sizes.
     */
    public static float[] computeTexCoords(ScaleMode mode, boolean front, boolean sizeChanged) {
        float[] base = GeometryConstants.TEXTURE_COORDS;
        int turns = mode == null ? 0 : mode.ordinal();
        float[] out = new float[base.length];
        for (int i = 0; i < base.length; i += 2) {
            float u = base[i];
            float v = base[i + 1];
            for (int t = 0; t < turns; t++) {
                float turned = v;
                v = 1f - u;
                u = turned;
            }
            out[i] = front ? 1f - u : u;
            out[i + 1] = v;
        }
        return out;
    }

    /**
     * The device orientation rounded to a quarter turn; it changes from the last one (or from
     * none, -1) only once the device has turned 50 degrees away from it.
     */
    public static int roundOrientation(int orientation, int last) {
        boolean change = last == -1;
        if (!change) {
            int distance = Math.abs(orientation - last);
            distance = Math.min(distance, 360 - distance);
            change = distance >= 50;
        }
        return change ? ((orientation + 45) / 90 * 90) % 360 : last;
    }
}
