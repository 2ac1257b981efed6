/*
 * Value object for a music photo that can travel in Intents as a Parcelable; the parcel
 * constructor reads the fields in exactly the order writeToParcel writes them.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A music photo: its id, title, the photo's file (path) and its music (source: a file, or the id
 * of a raw resource when isResource()).
 */
public class PhotoData implements Parcelable {
    public String title;
    private final String id;
    private final String path;
    private final String source;
    private final boolean resource;

    public PhotoData(String id, String title, String path, String source, boolean resource) {
        this.id = id;
        this.title = title;
        this.path = path;
        this.source = source;
        this.resource = resource;
    }

    protected PhotoData(Parcel in) {
        // Reads id, title, path and source, then the flag as an int, matching writeToParcel;
        // reordering either side would put values into the wrong fields.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readInt() == 1);
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public String getSource() {
        return source;
    }

    public boolean isResource() {
        return resource;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(title);
        out.writeString(path);
        out.writeString(source);
        // The flag is stored as 1 or 0, and on reading any int other than 1 counts as false.
        out.writeInt(resource ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so this returns zero.
        return 0;
    }

    public static final Creator<PhotoData> CREATOR = new Creator<PhotoData>() {
        @Override
        public PhotoData createFromParcel(Parcel in) {
            return new PhotoData(in);
        }

        @Override
        public PhotoData[] newArray(int size) {
            return new PhotoData[size];
        }
    };
}
