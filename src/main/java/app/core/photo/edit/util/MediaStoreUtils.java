/*
 * Builds one media store row from the file's path and name plus the given size and orientation,
 * always typed as JPEG, and inserts it into external images. This writes only the record, not the
 * image's pixels.
 */
package app.core.photo.edit.util;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/** Registers a saved photo with the media store so the gallery shows it. */
public final class MediaStoreUtils {
    public static Uri insertImage(File file, Context context, int width, int height, int orientation) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getPath());
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.WIDTH, width);
        values.put(MediaStore.Images.Media.HEIGHT, height);
        values.put(MediaStore.Images.Media.ORIENTATION, orientation);
        try {
            // A rejected insert, such as a SecurityException when storage permission is missing,
            // returns null instead of throwing; insert can also return null by itself.
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
