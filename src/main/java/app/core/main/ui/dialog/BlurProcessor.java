package app.core.main.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.concurrent.ExecutionException;

/** Loads the picture behind an image dialog and blurs it. */
public interface BlurProcessor {
    Bitmap loadBitmap(Context context, String path) throws InterruptedException, ExecutionException;

    Bitmap blur(Context context, Bitmap bitmap, int radius);
}
