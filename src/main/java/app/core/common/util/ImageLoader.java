package app.core.common.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

import android.graphics.Bitmap;

/**
 * Loads an image path into a view with Glide. The mask gives Kotlin's defaults: bit 3 the
 * error image is the placeholder, bit 4 no transformation, bit 5 and bit 6 no skipping of the
 * memory cache and no centre crop.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    @SuppressWarnings("unchecked")
    public static void load(ImageView view, String path, int placeholder, int error, Object transformation,
                            boolean skipMemoryCache, boolean centerCrop, int mask, Object marker) {
        int errorRes = (mask & 8) != 0 ? placeholder : error;
        Object transform = (mask & 16) != 0 ? null : transformation;
        boolean skip = (mask & 32) == 0 && skipMemoryCache;
        boolean crop = (mask & 64) == 0 && centerCrop;
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(errorRes).skipMemoryCache(skip);
        if (crop) {
            options = options.centerCrop();
        }
        if (transform instanceof Transformation) {
            options = options.transform((Transformation<Bitmap>) transform);
        }
        RequestBuilder<?> request = Glide.with(view).load(path).apply(options);
        request.into(view);
    }
}
