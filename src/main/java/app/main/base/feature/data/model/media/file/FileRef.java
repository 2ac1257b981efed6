package app.main.base.feature.data.model.media.file;

import android.net.Uri;

/** A media file of the viewer's grid: its id and where it is. */
public final class FileRef {
    public final String id;
    public final Uri uri;

    public FileRef(String id, Uri uri) {
        this.id = id;
        this.uri = uri;
    }

    public final String getId() {
        return id;
    }

    public final Uri getUri() {
        return uri;
    }
}
