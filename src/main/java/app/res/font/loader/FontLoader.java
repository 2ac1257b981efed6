package app.res.font.loader;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/** Loads the editor's fonts by name: from assets/fonts when the app ships the file, else the system font of that family. */
public final class FontLoader {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final Map<String, Typeface> cache = new HashMap<>();

        public Typeface getTypeface(Context context, String name) {
            if (name == null) {
                return null;
            }
            Typeface typeface = cache.get(name);
            if (typeface == null) {
                try {
                    typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + name);
                } catch (RuntimeException e) {
                    typeface = Typeface.create(name, Typeface.NORMAL);
                }
                cache.put(name, typeface);
            }
            return typeface;
        }
    }
}
