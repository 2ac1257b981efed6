package app.sticker.core.view.listener;

import android.graphics.Bitmap;

/** Handed the captured picture. */
public interface OnBitmapCapturedListener {
    void onCaptured(Bitmap bitmap);
}
