/*
 * Downloads or copies one file on a new thread into the app's cache directory, then posts the
 * callback to the main looper. A source containing :// is read as a URL, and anything else as a
 * local path.
 */
package app.studio.main.feature.detect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Copies a result (a URL or a local path) into the cache; calls back on the main thread with [source, local copy], or an empty list. */
public final class ImageDownloader {
    public static final ImageDownloader INSTANCE = new ImageDownloader();

    private ImageDownloader() {
    }

    public static void download$default(ImageDownloader downloader, Context ctx, String url, boolean keep, Function1<List<String>, Unit> callback, int mask, Object marker) {
        // Bridge for Kotlin default arguments: when bit 4 of mask is set, keep was left out and
        // becomes false, so mask 4 with keep true still passes false.
        downloader.download(ctx, url, (mask & 4) != 0 ? false : keep, callback);
    }

    public void download(Context ctx, String url, boolean keep, Function1<List<String>, Unit> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<String> paths = new ArrayList<>();
            // The name mixes the source's hash with its last path part, so the same source always
            // writes to the same cache file and overwrites it.
            File out = new File(ctx.getCacheDir(), "download_" + Math.abs(url.hashCode()) + "_" + new File(url).getName());
            try (InputStream in = url.contains("://") ? new URL(url).openStream() : new java.io.FileInputStream(url);
                 OutputStream os = new FileOutputStream(out)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    os.write(buf, 0, n);
                }
                paths.add(url);
                paths.add(out.getAbsolutePath());
            } catch (Exception e) {
                // Any failure gives an empty list, never a list with one entry.
                paths.clear();
            }
            main.post(() -> callback.invoke(paths));
        }).start();
    }
}
