// Stand-in for the image-picker library (outside code, not rebuilt): the filter applied to the listed items (a mime-type prefix).
package app.picker.lib.core.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class FilterPresenter implements Parcelable {
    public final String mimePrefix;

    public FilterPresenter(String mimePrefix) {
        this.mimePrefix = mimePrefix;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mimePrefix);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FilterPresenter> CREATOR = new Creator<FilterPresenter>() {
        @Override
        public FilterPresenter createFromParcel(Parcel in) {
            return new FilterPresenter(in.readString());
        }

        @Override
        public FilterPresenter[] newArray(int size) {
            return new FilterPresenter[size];
        }
    };
}
