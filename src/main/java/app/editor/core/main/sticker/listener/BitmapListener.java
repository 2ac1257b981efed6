/*
 * Single callback that receives a finished Bitmap.
 */
package app.editor.core.main.sticker.listener;

import android.graphics.Bitmap;

public interface BitmapListener {
    void onBitmapReady(Bitmap bitmap);
}
