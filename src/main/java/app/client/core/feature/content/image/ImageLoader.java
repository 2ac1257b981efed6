package app.client.core.feature.content.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads a picture (a path or URL) into an image view through Glide. */
public final class ImageLoader {
    public static final ImageLoader INSTANCE = new ImageLoader();

    public void load(String source, ImageView view, Integer placeholder) {
        if (placeholder != null) {
            Glide.with(view).load(source).placeholder(placeholder).into(view);
        } else {
            Glide.with(view).load(source).into(view);
        }
    }

    /** Kotlin's load$default shape: bit 4 of {@code mask} leaves out the placeholder. */
    public static void load(ImageLoader loader, String source, ImageView view, Integer placeholder, int mask, Object marker) {
        loader.load(source, view, (mask & 4) != 0 ? null : placeholder);
    }
}
