package li.app.core.feature.files;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

// Tells the media store of a saved image, so that the gallery shows it.
public final class MediaFileHelper {
    private MediaFileHelper() {
    }

    public static void register(File file, Context context, int width, int height, int orientation) {
        MediaScannerConnection.scanFile(context, new String[] {file.getAbsolutePath()}, null, null);
    }
}
