package app.loader.image.decode.data.model;

import android.graphics.Bitmap;

/** A decoder a preloaded picture may carry; used when it is ready. */
public interface Decoder {
    boolean isReady();

    Bitmap decode(byte[] bytes);
}
