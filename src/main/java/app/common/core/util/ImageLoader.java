package app.common.core.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads pictures into image views (Glide). */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static String buildUrl(String url) {
        return url == null ? null : url.trim();
    }

    /** The $default form: a picture with its placeholder and error pictures; the other options take their defaults. */
    public static void loadImage(ImageView view, String url, int placeholder, int error, Object options,
                                 boolean circle, boolean skipCache, int mask, Object marker) {
        Glide.with(view).load(buildUrl(url)).placeholder(placeholder).error(error).into(view);
    }
}
