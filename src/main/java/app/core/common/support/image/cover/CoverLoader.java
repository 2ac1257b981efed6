package app.core.common.support.image.cover;

import android.app.Activity;

import app.common.lib.util.image.loader.ImageLoader;

/** Loads the picture of the photo that gets music: the same loading as ImageLoader. */
public final class CoverLoader {

    private CoverLoader() {
    }

    public static void load(Activity activity, String path, ImageLoader.Callback callback) {
        ImageLoader.load(activity, path, callback);
    }
}
