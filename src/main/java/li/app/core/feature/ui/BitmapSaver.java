/*
 * Downloads an image by URL on a single background thread, saves a processed copy as PNG or JPEG
 * and registers it with the media system, then also stores the unprocessed bitmap in app storage.
 * Checks for an empty URL, network, executor and storage status run first on the calling thread,
 * and each failure ends the call before any callback. Results reach the SaveCallback on the UI
 * thread, so setListener must be called before save for onStart to fire.
 */
package li.app.core.feature.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import bolts.Task;

import cn.fenvolor.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import framework.app.base.AppHolder;
import framework.app.base.net.NetworkUtils;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import li.app.core.feature.AppContext;
import li.protect.strings.runtime.StringDecoder;
import app.base.core.util.storage.FileUtils;
import li.app.core.feature.files.MediaFileHelper;
import li.app.core.feature.storage.local.AppImageStore;
import li.app.core.toast.ToastUtils;
import li.app.core.utils.image.BitmapUtils;
import li.common.data.result.SaveResult;

import module.build.config.BuildConfig;

// 统一图片保存工具类
public class BitmapSaver {

    public static final String TAG = StringDecoder.decode("");

    public static final boolean debugEnabled = BuildConfig.DEBUG;

    /**
     * A single thread, so several save calls run one after another in submission order rather than
     * in parallel.
     */
    public ExecutorService executor; // 保存用的线程
    public SaveCallback listener;

    public BitmapSaver() {
        executor = Executors.newSingleThreadExecutor();
    }

    public interface SaveCallback {
        void onStart();

        void onSaved(String path, String appPath);

        void onFailed(Exception error);
    }

    // 主保存方法
    public void save(String imageUrl) {
        // imageUrl must be non-null; an empty one only shows a toast.
        if (imageUrl.isEmpty()) {
            ToastUtils.showText(AppHolder.getContext(), StringDecoder.decode(""), 0);
            return;
        }
        if (!NetworkUtils.isConnected(AppHolder.getContext())) {
            ToastUtils.showText(AppHolder.getContext(), StringDecoder.decode(""), 0);
            return;
        }
        // The field is public and may have been cleared, so save gives up quietly (logging only in
        // debug builds) instead of submitting to nothing.
        if (executor == null) {
            if (debugEnabled) Log.d(TAG, StringDecoder.decode(""));
            return;
        }

        // A storage status of 2 aborts with a resource toast, before onStart.
        if (FileUtils.getStorageStatus() == 2) {
            ToastUtils.showRes(AppHolder.getContext(), R.string.a1j);
            return;
        }
        // Runs synchronously on the caller's thread, before the background work is queued.
        if (listener != null) listener.onStart();

        Task.call(() -> {
            // get() blocks the executor thread until the download finishes; both caches are
            // skipped so the image is always fetched fresh, and any load error faults the task.
            Bitmap bitmap = Glide.with(AppHolder.getContext())
                    .asBitmap().load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).submit().get();
            boolean hasAlpha = bitmap.hasAlpha(); //获取透明度
            String savePath;
            savePath = FileUtils.createUniqueSavePath(AppHolder.getApplication().getApplicationContext(), StringDecoder.decode(hasAlpha ? "" : ""));
            // Processing works on a mutable ARGB_8888 copy; the unprocessed bitmap is what
            // supplies the registered dimensions and goes to AppImageStore.
            Bitmap copyBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            BitmapUtils.processBitmap(copyBitmap, copyBitmap.getWidth(), copyBitmap.getHeight(), 0, AppHolder.getApplication().getApplicationContext());
            // 带透明通道的图片与不带透明通道的图片分别保存
            if (hasAlpha) {
                BitmapUtils.savePng(copyBitmap, savePath);
            } else {
                BitmapUtils.saveJpeg(AppHolder.getApplication(), copyBitmap, savePath, 100);
            }
            File file = new File(savePath);
            MediaFileHelper.register(file, AppHolder.getApplication(), bitmap.getWidth(), bitmap.getHeight(), 0);
            AppHolder.getApplication().sendBroadcast(new Intent(StringDecoder.decode(""), Uri.fromFile(file)));
            String appPath = AppImageStore.save(AppContext.get(), bitmap, hasAlpha);
            return new SaveResult(savePath, appPath);
        }, executor).continueWith(task -> {
            if (task.isFaulted() && listener != null) {
                listener.onFailed(task.getError());
            }
            // A faulted Bolts task yields a null result, so onSaved is skipped after onFailed.
            SaveResult result = task.getResult();
            if (result != null && listener != null) {
                listener.onSaved(result.getPath(), result.getAppPath());
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    // 设置回调监听器
    public void setListener(SaveCallback listener) {
        this.listener = listener;
    }
}
