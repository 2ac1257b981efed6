package app.ad.core.api.model.banner;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/** A banner slot's entry: its picture, width-to-height ratio and the link a tap opens. */
public class BannerItem {
    private final String imageUrl;
    private final Float ratio;
    private final String link;

    public BannerItem(String imageUrl, Float ratio, String link) {
        this.imageUrl = imageUrl;
        this.ratio = ratio;
        this.link = link;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Float getRatio() {
        return ratio;
    }

    public void handleClick(Context context, String source) {
        if (TextUtils.isEmpty(link)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // nothing on the device takes the link
        }
    }
}
