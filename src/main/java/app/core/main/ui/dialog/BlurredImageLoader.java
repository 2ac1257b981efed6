/*
 * Turns a path into a Bitmap by waiting on the shared PreloadCache and decoding what it produced,
 * and blurs bitmaps through FilterPresenter.
 */
package app.core.main.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import app.core.main.media.bitmap.AppDirs;
import app.ui.core.image.decode.BitmapDecoder;
import li.photo.editor.effect.tool.filter.FilterPresenter;
import app.loader.image.cache.PreloadCache;
import app.loader.image.decode.data.model.Decoder;
import app.loader.image.decode.data.model.PreloadResult;

public final class BlurredImageLoader implements BlurProcessor {
    @Override
    public Bitmap loadBitmap(Context context, String path) throws InterruptedException, ExecutionException {
        Future<PreloadResult> future = PreloadCache.getInstance().load(path);
        // Blocks the calling thread until the preload finishes. An interrupted wait or a failed
        // load comes out as the declared checked exceptions. A null future or result leaves bytes
        // and decoder null.
        PreloadResult result = future != null ? future.get() : null;
        byte[] bytes = result != null ? result.getBytes() : null;
        Decoder decoder = result != null ? result.getDecoder() : null;
        // A ready decoder is used first. Otherwise raw bytes go to BitmapDecoder with the app's
        // cache and files directories. With neither, the method returns null.
        boolean isDecoderReady = decoder != null && decoder.isReady();
        if (isDecoderReady) {
            return decoder.decode(bytes);
        } else if (bytes != null) {
            return BitmapDecoder.decodeWithCache(
                    bytes,
                    AppDirs.cacheDir(context),
                    AppDirs.filesDir(context),
                    true
            );
        }
        return null;
    }

    @Override
    public Bitmap blur(Context context, Bitmap bitmap, int radius) {
        // The radius argument is not used; every call passes a fixed strength of 25.
        return FilterPresenter.blur(context, bitmap, 25);
    }
}
