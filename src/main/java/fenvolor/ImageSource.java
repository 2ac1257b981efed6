package fenvolor;

import android.graphics.Bitmap;

/** A view or page that holds the picture the face scan works on. */
public interface ImageSource {
    Bitmap getBitmap();
}
