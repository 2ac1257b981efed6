/*
 * Loads an image from a URL on a background thread, decodes and optionally filters it, saves it to
 * a temporary file and reports the path to a callback on the UI thread. loadUrl records the URL
 * and mode so that loadResult can rerun the same load when a recorded result file has gone
 * missing, and otherwise hand back the stored path. Within this class, only setResult writes
 * hasResult and resultPath.
 */
package app.main.base.feature.viewer;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.lifecycle.ViewModel;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.text.StringsKt;

import bolts.Task;

import settings.base.flags.AppConfig;

import runtime.context.holder.AppHolder;

import java.util.List;
import java.util.concurrent.ExecutionException;

import app.main.base.util.image.BitmapUtils;
import li.protect.strings.runtime.StringDecoder;
import app.base.core.util.storage.FileUtils;
import app.photo.editor.core.config.RemoteConfig;
import app.loader.base.api.ImageLoader;
import app.loader.base.result.image.model.ImageOptions;
import app.loader.base.result.image.model.LoadResult;
import app.device.base.util.display.ScreenSize;
import app.effect.base.gl.image.camera.CameraProvider;
import app.effect.base.gl.image.camera.CameraSession;
import app.effect.base.gl.image.camera.overlay.OverlayRenderer;
import app.effect.base.gl.image.compose.ComposeCanvas;
import app.effect.base.gl.image.compose.Compositor;

public final class ImageViewModel extends ViewModel {

    public static final String logTag =  StringDecoder.decode("");
    public static final boolean debug = AppConfig.DEBUG;

    public String sourceUrl = "";
    public int mode;
    
    public boolean hasResult;
    public String resultPath = "";

    /**
     * Blocks on the loader's result, so loadAsync calls it on a background thread. Decoding takes
     * one of three paths: enabled options decode the bytes themselves and may add a filter and a
     * secondary filter; otherwise non-null bytes are decoded against the screen width and height;
     * otherwise there is no bitmap.
     */
    public static final String loadImage(String url, ImageViewModel viewModel, int mode) throws InterruptedException, ExecutionException {
        LoadResult loadResult = ImageLoader.getInstance().load(url).get();
        byte[] bytes = loadResult.getBytes();
        ImageOptions options = loadResult.getOptions();
        Bitmap bitmap;
        if (options != null && options.isEnabled()) {
            bitmap = options.decodeBytes(bytes);
            if (options.getFilter() != null) {
                bitmap = viewModel.applyFilter(options.getFilter(), bitmap);
            }
            if (options.getSecondaryFilter() != null && bitmap != null) {
                bitmap = viewModel.applyFilter(options.getSecondaryFilter(), bitmap);
            }
        } else if (bytes != null) {
            bitmap = BitmapUtils.decodeSampled(bytes, ScreenSize.getScreenWidth(AppHolder.getContext()), ScreenSize.getScreenHeight(AppHolder.getContext()), true);
        } else {
            bitmap = null;
        }
        CameraSession session = CameraProvider.INSTANCE.openSession(AppHolder.getContext(), mode);
        // The session filter runs only for a non-default mode and only when both bitmap and
        // session exist.
        if (mode != CameraProvider.INSTANCE.getConfig().defaultMode && bitmap != null && session != null) {
            bitmap = viewModel.applyFilter(session, bitmap);
        }
        if (debug) Log.d(logTag, StringDecoder.decode("") + bitmap);
        return bitmap != null ? viewModel.saveBitmap(bitmap) : "";
    }

    public static final boolean isDebugEnabled() {
        return debug;
    }

    public final void setResult(String path, boolean success) {
        this.resultPath = path;
        this.hasResult = success;
    }

    public final void loadAsync(String url, int mode, Function1<? super String, Unit> callback) {
        // Exceptions from loadImage fault the task, and the continuation runs on the UI thread.
        Task.callInBackground(() -> loadImage(url, this, mode)).continueWith(new ImageLoadContinuation<>(callback), Task.UI_THREAD_EXECUTOR);
        
    }

    /**
     * Renders the bitmap through the overlay onto an offscreen canvas of the same size, e.g.
     * 1080x1920 in gives a 1080x1920 canvas, and returns the rendered result.
     */
    public final Bitmap applyFilter(OverlayRenderer overlay, Bitmap bitmap) {
        try {
            Compositor compositor = new Compositor(overlay);
            ComposeCanvas canvas = new ComposeCanvas(bitmap.getWidth(), bitmap.getHeight());
            canvas.attach(compositor);

            compositor.draw(bitmap, false);

            Bitmap rendered = canvas.render();

            overlay.release();
            compositor.close();
            canvas.recycle();
            bitmap = rendered;
        } catch (OutOfMemoryError ignored) {
            // The unfiltered bitmap is returned when rendering runs out of memory.
        }
        return bitmap;
    }

    public final List<String> getCandidatePaths() {
        List<String> list = CollectionsKt.listOf(new String[]{
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
        });
        // A non-empty remote search root, split on a separator, replaces the four built-in
        // entries; a root holding two entries joined by that separator yields a two-element list.
        List<String> files = StringsKt.split(RemoteConfig.getSearchRoot(), new String[]{StringDecoder.decode("")}, false, 0);
        return !RemoteConfig.getSearchRoot().isEmpty() ? files : list;
    }

    /**
     * True only when a result was recorded and its file no longer exists, so it stays false before
     * any setResult call.
     */
    public final boolean needsSaving() {
        if (hasResult) {
            return !FileUtils.pathExists(resultPath);
        }
        return false;
    }

    public final String saveBitmap(Bitmap bitmap) {
        String tmpFile = FileUtils.createTempFile(AppHolder.getContext(), StringDecoder.decode(""));
        BitmapUtils.compressToFile(AppHolder.getContext(), bitmap, tmpFile, 100);
        return tmpFile;
    }

    public final void loadUrl(String url, int mode, Function1<? super String, Unit> callback) {
        // Storing url and mode lets loadResult repeat this load; the path produced here reaches
        // the callback but is not stored as the result.
        this.sourceUrl = url;
        this.mode = mode;
        loadAsync(sourceUrl, mode, callback);
    }

    public final void loadResult(Function1<? super String, Unit> callback) {
        // A vanished file triggers a fresh load from the stored URL and mode, and the new path is
        // recorded before the callback sees it.
        if (needsSaving()) {
            if (debug) Log.d(logTag, StringDecoder.decode(""));
            loadAsync(sourceUrl, mode, new Function1<String, Unit>() {
                public void onResult(String s) {
                    if (debug) Log.d(StringDecoder.decode(""), StringDecoder.decode("") + s);
                    setResult(s, true);
                    if (callback != null) {
                        callback.invoke(s);
                    }
                }

                @Override
                public Unit invoke(String s) {
                    onResult(s);
                    return Unit.INSTANCE;
                }
            });
        } else {
            if (debug) Log.d(logTag, StringDecoder.decode("") + resultPath);
            if (callback != null) {
                callback.invoke(resultPath);
            }
        }

    }
}
