package app.common.lib.util.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.media.PhotoData;

/** Shows a music photo's picture on its cover view. */
public final class CoverRenderer {

    private CoverRenderer() {
    }

    public static void render(ImageView cover, PhotoData photo, Bitmap bitmap) {
        if (cover != null && bitmap != null) {
            cover.setImageBitmap(bitmap);
        }
    }
}
