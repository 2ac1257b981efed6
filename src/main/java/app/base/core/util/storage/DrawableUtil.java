/*
 * Loads a drawable resource and returns it tinted with a colour resource.
 */
package app.base.core.util.storage;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/** Drawables tinted with one of the app's colours. */
public final class DrawableUtil {
    private DrawableUtil() {
    }

    public static Drawable getTinted(Context context, int drawableRes, int colorRes) {
        // mutate gives this drawable its own state, so the tint does not show on other uses of the
        // same resource.
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableRes).mutate());
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorRes));
        return drawable;
    }
}
