/*
 * Builds one Glide request per call. It loads the URL with the given disk cache strategy and
 * memory cache choice, adds a placeholder, error image and circle crop only when asked, and then
 * starts loading into the view. The masked overload fills in defaults and delegates here.
 */
package app.client.main.common;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.graphics.drawable.Drawable;

/** Loads template thumbnails into image views through Glide. */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static void load(ImageView view, String url, int placeholder, int error, DiskCacheStrategy strategy,
                            boolean circle, boolean skipMemoryCache) {
        RequestBuilder<Drawable> request = Glide.with(view).load(url).diskCacheStrategy(strategy)
                .skipMemoryCache(skipMemoryCache);
        // Zero means no resource, so the request keeps Glide's default for that slot; the same
        // holds for the error image below.
        if (placeholder != 0) {
            request = request.placeholder(placeholder);
        }
        if (error != 0) {
            request = request.error(error);
        }
        if (circle) {
            request = request.circleCrop();
        }
        request.into(view);
    }

    /** Kotlin's load$default shape: the bits of {@code mask} leave out the arguments from the third on. */
    public static void load(ImageView view, String url, int placeholder, int error, DiskCacheStrategy strategy,
                            boolean circle, boolean skipMemoryCache, int mask, Object marker) {
        // Each set bit swaps its argument for a default: mask 48 (16 | 32) uses
        // DiskCacheStrategy.AUTOMATIC and no circle crop, and keeps the given placeholder, error
        // image and memory cache flag.
        load(view, url, (mask & 4) != 0 ? 0 : placeholder, (mask & 8) != 0 ? 0 : error,
                (mask & 16) != 0 ? DiskCacheStrategy.AUTOMATIC : strategy, (mask & 32) == 0 && circle,
                (mask & 64) == 0 && skipMemoryCache);
    }
}
