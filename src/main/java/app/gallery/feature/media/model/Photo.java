/*
 * Holds a photo or video entry's metadata for gallery display: location, note, caption and a type
 * code. It can be passed on as a Parcel, as a Serializable or as a clone. setDurationMs uses the
 * stored context to fill durationText, and setDate uses it to pick a today or yesterday label, so
 * those setters need a non-null context. writeToParcel and the Parcel constructor move the same
 * nineteen values in the same order, with date last as a Serializable. file and context are not
 * written and are null on an unparceled copy.
 */
package app.gallery.feature.media.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.common.core.format.time.DurationFormatter;
import app.common.core.util.TextDecoder;
import app.common.core.util.locale.LocaleProvider;
import app.gallery.feature.media.Strings;

public class Photo implements Serializable, Cloneable, Parcelable {

    // -10000.0 stands for a coordinate that is not set
    public double latitude = -10000.0, longitude = -10000.0;
    /**
     * All three longs start at 0 until set.
     */
    public long id, durationMs, dateModified = 0;
    public Date date;
    public long length;
    public String album;
    public String dateLabel;
    /**
     * setPath turns null into an empty string, so equals compares a non-null path once setPath has
     * run.
     */
    public String path,note;
    public String caption,displayName;
    public File file;
    public boolean checked;
    public int width;
    public int height;
    public int orientation;
    /**
     * Used by setDurationMs and setDate. The Parcel constructor leaves it null.
     */
    public Context context;
    /**
     * Only setDurationMs writes this, from durationMs. Assigning durationMs directly leaves it out
     * of step.
     */
    public String durationText;
    /**
     * Starts at 0. No setter here changes it, but writeToParcel, the Parcel constructor and
     * toString all carry it.
     */
    public int type = 0;

    public Photo(Context context){
        this.context = context;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setDurationMs(long durationMs) {
        this.durationMs = durationMs;
        durationText = DurationFormatter.format(context, durationMs);
    }

    /**
     * A null name is stored as an empty string, so getDisplayName never returns null after this
     * call.
     */
    public void setDisplayName(String displayName) {
        if (displayName != null) {
            this.displayName = displayName;
        }else {
            this.displayName = "";
        }
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public Date getDate() {
        return date;
    }

    /**
     * Stores the date, then formats it, now, and one day before now with one pattern and locale. A
     * string matching today gives today_text, one matching yesterday gives yesterday_text, and any
     * other date keeps its formatted string as dateLabel.
     */
    public void setDate(Date date) {
        this.date = date;
        SimpleDateFormat formatter = new SimpleDateFormat(TextDecoder.decode(""), LocaleProvider.locale());
        String today = formatter.format(new Date());
        String day = formatter.format(date);
        Calendar calendar = Calendar.getInstance();
        // Calendar.add crosses month and year boundaries: on January 1 this yields December 31 of
        // the prior year.
        calendar.add(Calendar.DATE, -1);
        String yesterday = formatter.format(calendar.getTime());
        // Today is tested before yesterday, and both labels read the context, so a null context
        // fails only for those two cases.
        if (today != null && today.equals(day)) {
            this.dateLabel = context.getString(Strings.today_text);
        } else if (yesterday != null && yesterday.equals(day)) {
            this.dateLabel = context.getString(Strings.yesterday_text);
        } else {
            this.dateLabel = day;
        }
    }

    public boolean isChecked() {
        return checked;
    }

    public void setPath(String path) {
        if (path != null) {
            this.path = path;
        }else {
            this.path = "";
        }
    }

    public long getId() {
        return id;
    }

    public long getDurationMs() {
        return durationMs;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getPath() {
        return path;
    }

    public long getDateModified() {
        return dateModified;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getCaption() {
        return caption;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getHeight() {
        return height;
    }

    public int getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    public void setDateModified(long dateModified) {
        this.dateModified = dateModified;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getDateLabel() {
        return dateLabel;
    }

    public String getAlbum() {
        return album;
    }

    /**
     * Shallow copy through Object.clone. Primitives are copied, while date, file and context are
     * shared with the source. The class is Cloneable, so the null return in the catch is not
     * reached in practice.
     */
    public Photo clone() {
        Photo mediaFile = null;
        try {
            mediaFile = (Photo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return mediaFile;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Two Photos are equal when their ids match and their paths match under TextUtils.equals.
        // For example, id 42 with path "/a.jpg" on both sides is equal even if the captions
        // differ. Any other pair falls back to Object.equals, which is identity.
        if (obj instanceof Photo) {
            Photo item = (Photo) obj;
            if (item.getId() == getId() &&
                    TextUtils.equals(getPath(), item.getPath())) {
                return true;
            }
        }
        return super.equals(obj);
    }

    public void setHeight(int value) {
        height = value;
    }

    public void setWidth(int value) {
        width = value;
    }

    /**
     * Joins decoded labels with the fields. Java string concatenation prints null fields as the
     * text null.
     */
    public String toString() {
        return TextDecoder.decode("") + id +
                TextDecoder.decode("") + album + "" +
                TextDecoder.decode("") + displayName + "" +
                TextDecoder.decode("") + date +
                TextDecoder.decode("") + dateLabel + "" +
                TextDecoder.decode("") + durationMs +
                TextDecoder.decode("") + durationText + "" +
                TextDecoder.decode("") + path + "" +
                TextDecoder.decode("") + file + "" +
                TextDecoder.decode("") + type + "";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(path);
        out.writeLong(length);
        out.writeByte((byte) (checked ? 1 : 0));
        out.writeLong(id);
        out.writeString(album);
        out.writeString(displayName);
        out.writeString(dateLabel);
        out.writeLong(durationMs);
        out.writeString(durationText);
        out.writeString(note);
        out.writeInt(width);
        out.writeInt(height);
        out.writeDouble(latitude);
        out.writeDouble(longitude);
        out.writeLong(dateModified);
        out.writeInt(orientation);
        out.writeString(caption);
        out.writeInt(type);
        out.writeSerializable(date);
    }

    /**
     * Android uses this to rebuild single Photos and arrays from a Parcel through the Parcel
     * constructor.
     */
    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        public Photo[] newArray(int size) {
            return new Photo[size];
        }

        public Photo createFromParcel(Parcel parcel) {
            return new Photo(parcel);
        }
    };

    /**
     * Reads in writeToParcel's order. file and context are left null, so a context must be
     * assigned before calling setDurationMs, or setDate with a recent date.
     */
    public Photo(Parcel in) {
        this.path = in.readString();
        this.length = in.readLong();
        this.checked = in.readByte() != 0;
        this.id = in.readLong();
        this.album = in.readString();
        this.displayName = in.readString();
        this.dateLabel = in.readString();
        this.durationMs = in.readLong();
        this.durationText = in.readString();
        this.note = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.dateModified = in.readLong();
        this.orientation = in.readInt();
        this.caption = in.readString();
        this.type = in.readInt();
        // readSerializable returns a Serializable, hence the cast to Date. It must stay last to
        // mirror the write side.
        this.date = (Date) in.readSerializable();
    }
}
