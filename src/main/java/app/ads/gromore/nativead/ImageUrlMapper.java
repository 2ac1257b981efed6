package app.ads.gromore.nativead;

import runtime.core.functions.Callback2;
import runtime.core.internal.LambdaBase;

import com.bytedance.sdk.openadsdk.TTImage;

public final class ImageUrlMapper extends LambdaBase<String> implements Callback2<TTImage, String> {

    public static final ImageUrlMapper INSTANCE = new ImageUrlMapper();

    public ImageUrlMapper() {
        super(1);
    }

    @Override
    public final String invoke(TTImage tTImage) {
        return tTImage.getImageUrl();
    }
}
