// Stand-in for the image-picker library (outside code, not rebuilt): the ids of the picked items.
package app.picker.lib.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class PickerSelection implements Parcelable {
    public final ArrayList<String> ids = new ArrayList<>();

    public PickerSelection() {
    }

    private PickerSelection(Parcel in) {
        in.readStringList(ids);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(ids);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PickerSelection> CREATOR = new Creator<PickerSelection>() {
        @Override
        public PickerSelection createFromParcel(Parcel in) {
            return new PickerSelection(in);
        }

        @Override
        public PickerSelection[] newArray(int size) {
            return new PickerSelection[size];
        }
    };
}
