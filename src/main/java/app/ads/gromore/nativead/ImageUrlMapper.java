/*
 * Kotlin lambda of arity one that maps a TTImage to its image URL for FeedNativeAdAdapter.
 */
package app.ads.gromore.nativead;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.bytedance.sdk.openadsdk.TTImage;

public final class ImageUrlMapper extends Lambda<String> implements Function1<TTImage, String> {

    public static final ImageUrlMapper INSTANCE = new ImageUrlMapper();

    public ImageUrlMapper() {
        super(1);
    }

    @Override
    public final String invoke(TTImage tTImage) {
        // In getImageList, null images are removed before this runs, and any null URL it returns
        // is removed afterwards.
        return tTImage.getImageUrl();
    }
}
