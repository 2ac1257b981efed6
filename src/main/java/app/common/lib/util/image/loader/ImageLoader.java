package app.common.lib.util.image.loader;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Reads a picture file and hands the bitmap (null when it can't be read) to the callback. */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static void load(Activity activity, String path, Callback callback) {
        callback.onLoaded(path == null ? null : BitmapFactory.decodeFile(path));
    }

    public interface Callback {
        void onLoaded(Bitmap bitmap);
    }
}
