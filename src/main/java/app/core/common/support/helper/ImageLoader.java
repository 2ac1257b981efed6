package app.core.common.support.helper;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.music.MusicItem;

/** Shows the photo, with the music picked for it named, on the cover view. */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static void load(ImageView cover, MusicItem item, Bitmap photo) {
        if (cover == null) {
            return;
        }
        cover.setImageBitmap(photo);
        cover.setContentDescription(item.title);
    }
}
