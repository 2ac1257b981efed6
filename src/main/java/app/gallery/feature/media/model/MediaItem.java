/*
 * Holds a lightweight media entry with an id, path, name, order and type that can be cloned,
 * parceled and sorted. compareTo sorts by the order field, largest first. writeToParcel and the
 * Parcel constructor move the five fields in the same order.
 */
package app.gallery.feature.media.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class MediaItem implements Cloneable, Parcelable, Comparable<MediaItem> {

    public String name;

    public String path;

    public long id;

    public int order;

    public int type;

    public MediaItem(){

    }

    /**
     * Ignores its argument; this class stores no date.
     */
    public void setDate(Date date){

    }

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type){
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @Override
    public int compareTo(MediaItem other) {
        // Returns other.order minus this.order, so larger order values sort first. With this.order
        // 3 and other.order 5 the result is 2, which places this after other.
        return other.order - order;
    }

    /**
     * Shallow copy through Object.clone. The copy shares references to the same immutable Strings.
     * The class is Cloneable, so the catch is not reached in practice.
     */
    public MediaItem clone() {
        MediaItem mediaItem = null;
        try {
            mediaItem = (MediaItem) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return mediaItem;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getOrder() {
        return order;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the Parcel constructor, because Parcel reads by position.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(getId());
        out.writeString(getPath());
        out.writeString(getName());
        out.writeInt(getOrder());
        out.writeInt(getType());
    }

    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }

        public MediaItem createFromParcel(Parcel parcel) {
            return new MediaItem(parcel);
        }
    };

    /**
     * Reads id, path, name, order and type in the order writeToParcel wrote them.
     */
    public MediaItem(Parcel in) {
        this.id = in.readLong();
        this.path = in.readString();
        this.name = in.readString();
        this.order = in.readInt();
        this.type = in.readInt();
    }
}
