package app.font.core.load.typeface;

import android.content.Context;
import android.graphics.Typeface;

/** Loads a font by name through the app's font loader (and its cache). */
public final class FontLoader {
    private FontLoader() {
    }

    public static Typeface load(Context context, String name) {
        return app.res.font.loader.FontLoader.Companion.getTypeface(context, name);
    }
}
