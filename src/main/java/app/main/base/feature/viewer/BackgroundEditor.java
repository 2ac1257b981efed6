/*
 * Loads images by URL on one background thread through Glide and returns a mutable copy on the UI
 * thread, where they become stickers or the background and preview of a StickerEditView. Saving
 * copies the editor's background bitmap off the UI thread, writes it as PNG when it has alpha and
 * as JPEG otherwise, registers it as media, uploads it and reports through ResultCallback on the
 * UI thread. Each sticker added records a StickerStats entry under cacheKey and a StickerEntryGen
 * entry; reset flushes them and release releases them. Set editor, callback and preview before
 * loading or saving.
 */
package app.main.base.feature.viewer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import bolts.Task;

import cn.fenvolor.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import framework.core.app.AppHolder;

import app.base.studio.widget.ToastUtils;
import app.base.studio.graphics.bitmap.BitmapUtils;
import app.base.studio.editor.AppContext;
import li.protect.strings.runtime.StringDecoder;
import app.base.studio.editor.data.StickerInfo;
import app.base.studio.editor.data.remote.ImageUploader;
import app.base.core.util.storage.FileUtils;
import app.base.studio.editor.util.MediaUtils;
import app.base.core.util.storage.StickerStats;
import app.editor.image.core.layer.item.CompositeBitmapSticker;
import app.editor.core.main.sticker.StickerEntry;
import app.base.studio.editor.stats.StickerEntryGen;
import app.base.studio.editor.material.store.list.item.FileRef;

import app.common.util.tuple.StringPair;

import fenvolor.StickerEditView;

public class BackgroundEditor {
    public static final String TAG = StringDecoder.decode("");
    public static final boolean DEBUG = settings.build.debug.DebugFlags.ENABLED;
    public static final String cacheKey = StringDecoder.decode("");
    /**
     * A single thread runs loads and saves one at a time in the order they were submitted. It is a
     * public field, so every use checks it for null first.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();

    public StickerEditView editor;
    public ResultCallback callback;
    public ImageView previewView;

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public void setEditor(StickerEditView editor) {
        this.editor = editor;
    }

    public void setPreviewView(ImageView previewView) {
        this.previewView = previewView;
    }


    /**
     * onCleared fires before save work starts, onFailed fires when the background save throws, and
     * onSaved gets the local path and the upload's return value.
     */
    public interface ResultCallback {
        void onSaved(String filePath, String cloudKey);

        void onCleared();

        void onFailed();
    }

    /**
     * The bitmap arrives later on the UI thread and is dropped if it is null or no editor is set.
     * The statistics below are recorded at once, whether or not the load succeeds.
     */
    public void addSticker(FileRef item) {
        loadBitmap(item.getUrl(), (bitmap) -> {
            if (bitmap != null) {
                if (editor == null) {
                    return;
                }
                editor.getStickerLayout().getStickerView().clearSelection();
                CompositeBitmapSticker oldSticker = editor.getCurrentSelectSticker();
                StickerInfo info = new StickerInfo();
                info.type = 0;
                info.name = item.getName();
                info.id = item.getId();
                CompositeBitmapSticker newSticker = new CompositeBitmapSticker(info, bitmap);
                newSticker.setMode(1);
                // Only when the current selection is a type 0 sticker is the new one inserted at
                // that sticker's matrix; otherwise it is added the usual way.
                if (oldSticker != null) {
                    StickerInfo fi = oldSticker.getStickerInfo();
                    if (fi != null && fi.type == 0) {
                        // place the new sticker slightly offset from the selected one
                        Matrix matrix = new Matrix(oldSticker.getMatrix());
                        matrix.postTranslate(20, 20);
                        newSticker.setMatrix(matrix);
                        editor.insertSticker(newSticker);
                    } else {
                        editor.addSticker(newSticker);
                    }
                } else {
                    editor.addSticker(newSticker);
                }
            }
        });
        // These entries are recorded as soon as the call is made, before the image has loaded.
        StickerStats.INSTANCE.add(cacheKey, item.getId());
        StickerEntry entry = new StickerEntry(StringDecoder.decode(""), item.getId());
        StickerEntryGen.INSTANCE.add(entry);
    }

    /**
     * Order matters here: the guards and the storage check run first, then onCleared, then reset
     * flushes the statistics, and only after that does the file work start on the executor.
     */
    public void save() {
        if (DEBUG) Log.d(TAG, StringDecoder.decode(""));
        if (editor == null || editor.getBackgroundBitmap() == null) {
            if (DEBUG) Log.d(TAG, StringDecoder.decode(""));
            return;
        }

        if (executor == null) {
            if (DEBUG) Log.d(TAG, StringDecoder.decode(""));
            return;
        }

        // A storage state of 2 shows a toast and returns before the callback hears anything.
        boolean limited = FileUtils.getStorageState() == 2;
        if (limited) {
            ToastUtils.show(AppHolder.getContext(), R.string.a1j);
            return;
        }

        if (callback != null) {
            callback.onCleared();
        }
        reset();
        Task.call(() -> {
            // The bitmap is read again on the executor thread when the task runs, so the null
            // check above was made on the calling thread at call time.
            Bitmap bitmap = editor.getBackgroundBitmap();
            boolean containsAlpha = bitmap.hasAlpha();
            String path = FileUtils.createUniqueSavePath(
                    AppHolder.getApplication().getApplicationContext(),
                    StringDecoder.decode(containsAlpha ? "" : "")
            );
            // Preparing a mutable ARGB_8888 copy leaves the editor's bitmap untouched. The media
            // entry and the upload still use the original bitmap.
            Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            BitmapUtils.prepare(copy, copy.getWidth(), copy.getHeight(), 0,
                    AppHolder.getApplication().getApplicationContext());
            if (containsAlpha) {
                BitmapUtils.savePng(copy, path);
            } else {
                BitmapUtils.saveJpeg(AppHolder.getApplication(), copy, path, 100);
            }
            File file = new File(path);
            MediaUtils.insertImage(file, AppHolder.getApplication(),
                    bitmap.getWidth(), bitmap.getHeight(), 0);
            AppHolder.getApplication().sendBroadcast(
                    new Intent(StringDecoder.decode(""), Uri.fromFile(file)));
            // The upload blocks the executor thread. If it throws, the task faults and onFailed
            // fires even though the file has already been written and broadcast.
            String remoteUrl = ImageUploader.upload(AppContext.get(), bitmap, containsAlpha);
            return new StringPair(path, remoteUrl);
        }, executor).continueWith(task -> {
            if (task.isFaulted()) {
                if (callback != null) {
                    callback.onFailed();
                }
                return null;
            }
            StringPair result = task.getResult();
            if (result != null) {
                if (callback != null) {
                    callback.onSaved(result.getFirst(), result.getSecond());
                }
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);

    }

    /**
     * Refreshes the editor only when it reports it needs one, then flushes both statistics stores.
     */
    public final void reset() {

        if (editor != null && editor.needsRefresh()) {
            editor.refresh();
        }
        StickerStats.INSTANCE.flush(cacheKey);
        StickerEntryGen.INSTANCE.flush();
    }

    /**
     * Glide's submit().get() blocks the executor thread. Disk and memory caching are both off, so
     * each call fetches the image again. Any exception is logged and gives a null bitmap, and a
     * null editor fails the same way through getContext. bitmapCallback runs on the UI thread
     * either way.
     */
    public final void loadBitmap(String url, BitmapCallback bitmapCallback) {
        if (executor == null) {
            if (DEBUG) Log.d(TAG, StringDecoder.decode(""));
            return;
        }
        Task.call(() -> {
            Bitmap bitmap = null;
            try {
                bitmap = Glide.with(editor.getContext())
                        .asBitmap()
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .submit()
                        .get();
                if (DEBUG)
                    Log.d(TAG, StringDecoder.decode("") + bitmap.getWidth()
                            + StringDecoder.decode("") + bitmap.getHeight());
            } catch (Exception e) {
                if (DEBUG) Log.d(TAG, StringDecoder.decode(""), e);
            }
            return bitmap;
        }, executor).continueWith(task -> {
            Bitmap bitmap = task.getResult();
            if (bitmap != null) {
                // The callback gets its own mutable ARGB_8888 copy, so the Glide result is not
                // edited in place.
                bitmapCallback.onBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, true));
            } else {
                bitmapCallback.onBitmap(null);
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    public interface BitmapCallback {
        void onBitmap(Bitmap bitmap);
    }

    /**
     * Once the callback is cleared, later save results are not reported. The executor is not shut
     * down here.
     */
    public void release() {
        if (editor != null) {
            editor.release();
        }
        StickerStats.INSTANCE.release(cacheKey);
        StickerEntryGen.INSTANCE.release();
        callback = null;
    }

    /**
     * A failed load still passes null to both the preview and the editor, which clears the
     * background image.
     */
    public void setBackground(String backgroundUrl) {
        if (DEBUG) Log.d(TAG, StringDecoder.decode("") + backgroundUrl);
        loadBitmap(backgroundUrl, (bitmap) -> {
                    if (DEBUG)
                        Log.d(TAG, StringDecoder.decode("") + String.valueOf(bitmap));
                    if (previewView != null) {
                        previewView.setImageBitmap(bitmap);
                    }
                    if (editor != null) {
                        editor.setIfHairOrNot(true);
                        editor.setBitmap(bitmap);
                        editor.refresh();
                    }
                }
        );
    }

    public void setBackgroundVisible(boolean mShouldShowBackg) {
        if (DEBUG) Log.d(TAG, StringDecoder.decode("") + mShouldShowBackg);
        if (previewView != null) {
            if (mShouldShowBackg) {
                previewView.setVisibility(View.VISIBLE);
            } else {
                // GONE, unlike INVISIBLE, also removes the preview from layout.
                previewView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Any exception, such as a null editor or a missing sticker view, is swallowed and the method
     * returns false, meaning not empty.
     */
    public boolean isEmpty() {
        boolean empty = false;
        try {
            empty = editor.getStickerLayout()
                    .getStickerView()
                    .getLayersList().size() <= 0;
        } catch (Exception ignore) {

        }
        return empty;
    }
}
