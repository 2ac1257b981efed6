package core.util.common.drawable.blur.layer;

import android.graphics.Bitmap;

/** The blurred copies of a layer's bitmap that the editor keeps beside it. */
public class BlurredLayerDrawable {
    public Bitmap bitmap;
}
