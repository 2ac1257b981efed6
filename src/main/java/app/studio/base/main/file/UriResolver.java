package app.studio.base.main.file;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/** The file path behind a content uri (the media store's data column); the uri's own path otherwise. */
public final class UriResolver {
    private UriResolver() {
    }

    public static String resolve(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            // no such provider or column: fall back to the uri's path
        }
        return uri.getPath();
    }
}
