/*
 * Keeps one process-wide map from key to layer bitmap; put and get lock the single instance, so
 * calls from different threads don't interleave.
 */
package app.editor.image.core.data.cache;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/** In-memory cache of layer bitmaps under their keys. */
public final class BitmapCache {
    private static final BitmapCache INSTANCE = new BitmapCache();
    /**
     * A put under an existing key replaces its bitmap; get returns null for an unknown key.
     */
    private final Map<String, Bitmap> bitmaps = new HashMap<>();

    public static BitmapCache getInstance() {
        return INSTANCE;
    }

    public synchronized void put(String key, Bitmap bitmap) {
        bitmaps.put(key, bitmap);
    }

    public synchronized Bitmap get(String key) {
        return bitmaps.get(key);
    }
}
