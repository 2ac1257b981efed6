/*
 * Immutable value that holds a text's words, colour, background switch and font index; items
 * compare by all four fields and pass through a Parcel.
 */
package lib.data.text.edit.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * A piece of styled text: its words, colour, whether a background is drawn behind it, and the
 * index of its font in the font list.
 */
public class TextItem implements Parcelable {
    public final String text;
    public final int color;
    public final boolean backgroundVisible;
    /**
     * Not range-checked here.
     */
    public final int fontIndex;

    public TextItem(String text, int color, boolean backgroundVisible, int fontIndex) {
        this.text = text;
        this.color = color;
        this.backgroundVisible = backgroundVisible;
        this.fontIndex = fontIndex;
    }

    public String getText() {
        return text;
    }

    public int getColor() {
        return color;
    }

    public boolean isBackgroundVisible() {
        return backgroundVisible;
    }

    public int getFontIndex() {
        return fontIndex;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TextItem)) {
            return false;
        }
        TextItem other = (TextItem) o;
        // Objects.equals lets text be null on either side; hashCode uses the same four fields, so
        // equal items hash alike.
        return Objects.equals(text, other.text) && color == other.color
                && backgroundVisible == other.backgroundVisible && fontIndex == other.fontIndex;
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, color, backgroundVisible, fontIndex);
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the read order in createFromParcel; changing one without the
        // other mixes up the values.
        dest.writeString(text);
        dest.writeInt(color);
        // The boolean travels as an int, 1 or 0; any nonzero value reads back as true.
        dest.writeInt(backgroundVisible ? 1 : 0);
        dest.writeInt(fontIndex);
    }

    public static final Creator<TextItem> CREATOR = new Creator<TextItem>() {
        @Override
        public TextItem createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the reads follow the write order: text,
            // colour, background, font.
            return new TextItem(in.readString(), in.readInt(), in.readInt() != 0, in.readInt());
        }

        @Override
        public TextItem[] newArray(int size) {
            return new TextItem[size];
        }
    };
}
