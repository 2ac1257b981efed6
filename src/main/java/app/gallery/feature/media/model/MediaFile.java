/*
 * Holds one media file's metadata for list display and can be passed on as a Parcel, as a
 * Serializable or as a clone. setDurationMs uses the stored context to build durationText, and
 * setDate uses it for the today or yesterday label, so those setters need a non-null context.
 * writeToParcel and the Parcel constructor move the same fifteen values in the same order. date,
 * file and context are not written, so an unparceled copy has them null and keeps only the labels
 * computed before it was written.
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

public class MediaFile implements Serializable, Cloneable, Parcelable {

    public long id;
    public Date date;
    public long length;
    public String album;
    public String dateLabel;
    /**
     * setDisplayName and setTitle turn a null argument into an empty string. After those setters
     * run, displayName and title are never null.
     */
    public String thumbnail,displayName;
    public String title;
    public File file;
    public boolean checked;
    public int width;
    public int height;
    public long durationMs;
    public int orientation;
    public long size = 0;
    /**
     * Used to resolve string resources and format durations. The Parcel constructor leaves it
     * null.
     */
    public Context context;
    /**
     * Only setDurationMs fills this, from durationMs. Assigning durationMs directly leaves it out
     * of step.
     */
    public String durationText;
    public long dateModified;

    public MediaFile(Context context){
        this.context = context;
    }

    public void setDurationMs(long durationMs) {
        this.durationMs = durationMs;
        // durationText is recomputed on every call, so it always matches the last value passed
        // here.
        durationText = DurationFormatter.format(context, durationMs);
    }

    public void setDisplayName(String displayName) {
        if (displayName != null) {
            this.displayName = displayName;
        }else {
            this.displayName = "";
        }
    }

    public void setDateModified(long dateModified) {
        this.dateModified = dateModified;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    /**
     * Stores the date and derives dateLabel. The date, now, and one day before now are formatted
     * with the same pattern and locale, and the strings are compared, so a label matches only as
     * finely as that pattern resolves.
     */
    public void setDate(Date date) {
        this.date = date;
        SimpleDateFormat formatter = new SimpleDateFormat(TextDecoder.decode(""), LocaleProvider.locale());
        String today = formatter.format(new Date());
        String day = formatter.format(date);
        Calendar calendar = Calendar.getInstance();
        // Steps back one calendar day, and Calendar rolls over month and year: on March 1 this
        // yields the last day of February.
        calendar.add(Calendar.DATE, -1);
        String yesterday = formatter.format(calendar.getTime());
        // Today is checked first. A date formatting like today gets today_text, one like yesterday
        // gets yesterday_text, and any other date keeps its formatted string. These labels read
        // the context, so they need one that is set.
        if (today != null && today.equals(day)) {
            this.dateLabel = context.getString(Strings.today_text);
        } else if (yesterday != null && yesterday.equals(day)) {
            this.dateLabel = context.getString(Strings.yesterday_text);
        } else {
            this.dateLabel = day;
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Two MediaFiles are equal when their ids match and their titles match under
        // TextUtils.equals, which treats two nulls as equal. For example, id 7 with title "a"
        // equals id 7 with title "a", but id 7 with "a" against id 7 with "b" falls through to
        // Object.equals, which is identity.
        if (obj instanceof MediaFile) {
            MediaFile item = (MediaFile) obj;
            if (item.getId() == getId() &&
                    TextUtils.equals(getTitle(), item.getTitle())) {
                return true;
            }
        }
        return super.equals(obj);
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setThumbnail(String path) {
        thumbnail = path;
    }

    public long getId() {
        return id;
    }

    /**
     * Object.clone makes a shallow copy. Primitive fields are copied, while date, file and context
     * are shared with the source. The class is Cloneable, so the catch is not reached in practice;
     * if it were, null would be returned.
     */
    public MediaFile clone() {
        MediaFile mediaFile = null;
        try {
            mediaFile = (MediaFile) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return mediaFile;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        if (title != null) {
            this.title = title;
        }else {
            this.title = "";
        }
    }

    public void setSize(long value) {
        size = value;
    }

    public void setHeight(int value) {
        height = value;
    }

    public void setWidth(int value) {
        width = value;
    }

    /**
     * Joins decoded labels with each field. Java string concatenation prints a null field as the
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
                TextDecoder.decode("") + title + "" +
                TextDecoder.decode("") + file +
                TextDecoder.decode("") + dateModified + "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(title);
        out.writeLong(length);
        out.writeByte((byte) (checked ? 1 : 0));
        out.writeLong(id);
        out.writeString(album);
        out.writeString(displayName);
        out.writeString(dateLabel);
        out.writeLong(durationMs);
        out.writeString(durationText);
        out.writeString(thumbnail);
        out.writeInt(width);
        out.writeInt(height);
        out.writeLong(size);
        out.writeInt(orientation);
        out.writeLong(dateModified);
    }

    /**
     * Android uses this to rebuild single MediaFiles and arrays from a Parcel through the Parcel
     * constructor.
     */
    public static final Creator<MediaFile> CREATOR = new Creator<MediaFile>() {
        public MediaFile[] newArray(int size) {
            return new MediaFile[size];
        }

        public MediaFile createFromParcel(Parcel parcel) {
            return new MediaFile(parcel);
        }
    };

    /**
     * Reads in exactly the order writeToParcel wrote. context, date and file stay null, so a
     * context must be assigned before calling setDurationMs, or setDate with a today or yesterday
     * date.
     */
    public MediaFile(Parcel in) {
        this.title = in.readString();
        this.length = in.readLong();
        // Any non-zero byte reads as true, which matches the 1 written for checked.
        this.checked = in.readByte() != 0;
        this.id = in.readLong();
        this.album = in.readString();
        this.displayName = in.readString();
        this.dateLabel = in.readString();
        this.durationMs = in.readLong();
        this.durationText = in.readString();
        this.thumbnail = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.size = in.readLong();
        this.orientation = in.readInt();
        this.dateModified = in.readLong();
    }
}
