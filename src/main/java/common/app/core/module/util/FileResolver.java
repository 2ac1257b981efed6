package common.app.core.module.util;

import android.content.Context;
import android.net.Uri;

/** The file path behind a content uri (or the uri's text when there is none). */
public final class FileResolver {
    private FileResolver() {
    }

    public static String getPath(Context context, Uri uri) {
        return app.media.FileUtils.getPathOrUri(context, uri);
    }
}
