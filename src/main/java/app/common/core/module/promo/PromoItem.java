/*
 * Parcelable promotion record with four string fields, so it can travel inside a Bundle or Intent.
 * writeToParcel and createFromParcel must keep the same field order.
 */
package app.common.core.module.promo;

import android.os.Parcel;
import android.os.Parcelable;

// A promotion: an image that links somewhere.
public class PromoItem implements Parcelable {
    public final String id;
    public final String title;
    public final String imageUrl;
    public final String link;

    public PromoItem(String id, String title, String imageUrl, String link) {
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
        this.link = link;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLink() {
        return link;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order written is id, title, imageUrl, link. A new field must be added at the same
        // spot here and in createFromParcel. writeString accepts null, so null fields survive the
        // trip.
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(imageUrl);
        dest.writeString(link);
    }

    /**
     * The platform rebuilds items from a parcel through a public static field with this exact
     * name.
     */
    public static final Creator<PromoItem> CREATOR = new Creator<PromoItem>() {
        @Override
        public PromoItem createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the four reads line up with the
            // constructor's id, title, imageUrl and link.
            return new PromoItem(in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public PromoItem[] newArray(int size) {
            return new PromoItem[size];
        }
    };
}
