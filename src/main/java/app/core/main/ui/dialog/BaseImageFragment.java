/*
 * Hosts an image screen that loads a source bitmap from a URL or a local path, builds a blurred
 * copy off the main thread, and then hands the result to subclass hooks. Arguments are read into
 * fields first, and `refreshState` derives `status` from the placement key. `startPreparation`
 * runs `prepareBitmaps` in the background and returns to the UI thread through `onPrepareFinished`
 * and `handlePrepared`. The ad loader, confirm dialog and camera controller are created lazily and
 * kept in fields so that `onRelease` can detach or release them. `onRelease` also recycles both
 * bitmaps and clears the blur processor and face UI held by the shared `ImageManager`.
 */
package app.core.main.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.photo.studio.base.BaseFragment;
import li.protect.strings.runtime.StringDecoder;
import app.photo.studio.feature.widget.AdLoader;
import app.sdk.core.ads.loader.CameraController;
import app.sdk.core.ads.loader.ConfirmDialog;

import bolts.Task;

import com.bumptech.glide.Glide;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

public abstract class BaseImageFragment extends BaseFragment {
    public String sourceId;
    public AdLoader adLoader;
    public Bitmap blurredBitmap;
    public boolean optionFlag;
    public Activity activity;
    public boolean closable;
    public String imagePath;
    public boolean fromUrl;
    public boolean allowCancel;
    public boolean persistent;
    public CameraController cameraController;
    public ConfirmDialog confirmDialog;
    public Bitmap sourceBitmap;
    public boolean fullscreen;
    /**
     * Maps a view id to its view; it is cleared in `onDestroyView` so views from a destroyed
     * hierarchy are not handed out again.
     */
    public Map<Integer, View> viewCache;
    public String status = StringDecoder.decode("");
    public String placementKey = "";
    public String description = "";
    public String imageUrl = "";
    /**
     * Default used when the arguments give no mode; `loadArguments` falls back to the same value
     * 1.
     */
    public int mode = 1;
    /**
     * Work posted here runs on the main thread; `onRelease` removes every pending callback so none
     * of it runs after release.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public AtomicBoolean pending = new AtomicBoolean(false);
    public String extraText = "";
    public String labelText = StringDecoder.decode("");

    public BaseImageFragment() {
        super();
        viewCache = new LinkedHashMap<>();
    }

    // Loads the source bitmap and its derived copy; reports whether both are available.
    public static final Boolean prepareBitmaps(BaseImageFragment fragment, Activity activity) {
        // Runs on a background thread, because the URL branch blocks on Glide. Any exception,
        // including a null processor result in the URL branch, is turned into FALSE, so the task
        // it runs in does not fault on those errors.
        try {
            boolean fromUrl = fragment.fromUrl;
            Bitmap blurred = null;
            Bitmap source;
            if (fromUrl) {
                Bitmap loaded = fragment.loadBitmapFromUrl();
                source = BlurEngine.BlurOps.convert(loaded);
            } else {
                // The local-path branch depends on the shared processor: if none is registered,
                // the source stays null and the method reports false.
                BlurProcessor processor = ImageManager.INSTANCE.getBlurProcessor();
                source = processor != null ? processor.loadBitmap(activity, fragment.imagePath) : null;
            }
            // The source is stored before blurring so that `onRelease` can recycle it even when
            // blurring fails or returns null.
            fragment.sourceBitmap = source;
            BlurProcessor processor = ImageManager.INSTANCE.getBlurProcessor();
            if (processor != null) {
                blurred = processor.blur(activity, fragment.sourceBitmap, 25);
            }
            fragment.blurredBitmap = blurred;
            // True only when both bitmaps exist; for example, a loaded source with no registered
            // processor gives false.
            return fragment.sourceBitmap != null && blurred != null;
        } catch (Exception e) {
            return Boolean.FALSE;
        }
    }

    public static final Unit onPrepareFinished(BaseImageFragment fragment, Task task) {
        // Runs on the UI thread; the Boolean produced by `prepareBitmaps` is unboxed here and
        // passed on.
        fragment.handlePrepared((Boolean) task.getResult());
        return Unit.INSTANCE;
    }

    @Override
    public void onRelease() {
        super.onRelease();
        // Release order: camera, then ad listener, then pending handler work and the pending flag,
        // then the shared singleton hooks, and last the bitmaps.
        CameraController controller = this.cameraController;
        if (controller != null) {
            controller.release();
        }
        AdLoader loader = this.adLoader;
        if (loader != null) {
            loader.setListener(null);
        }
        this.adLoader = null;
        this.mainHandler.removeCallbacksAndMessages(null);
        this.pending.set(false);
        // These are process-wide settings on `ImageManager`, so clearing them also affects any
        // other code that reads them afterwards.
        ImageManager.INSTANCE.setFaceUi(null);
        ImageManager.INSTANCE.setBlurProcessor(null);
        // Each bitmap is recycled and then nulled, so later reads see null instead of a recycled
        // bitmap.
        Bitmap source = this.sourceBitmap;
        if (source != null) {
            source.recycle();
        }
        this.sourceBitmap = null;
        Bitmap blurred = this.blurredBitmap;
        if (blurred != null) {
            blurred.recycle();
        }
        this.blurredBitmap = null;
        this.activity = null;
    }

    public void loadArguments() {
        // With no arguments bundle, every field keeps its initial value.
        Bundle it = getArguments();
        if (it != null) {
            // `sourceId` and `imagePath` may stay null, while `placementKey`, `description` and
            // `imageUrl` are turned into "" when absent.
            this.sourceId = it.getString(StringDecoder.decode(""));
            this.imagePath = it.getString(StringDecoder.decode(""));
            String string = it.getString(StringDecoder.decode(""));
            String str = "";
            this.placementKey = string == null ? "" : string;
            this.allowCancel = it.getBoolean(StringDecoder.decode(""));
            this.closable = it.getBoolean(StringDecoder.decode(""));
            String string2 = it.getString(StringDecoder.decode(""));
            this.description = string2 == null ? "" : string2;
            String string3 = it.getString(StringDecoder.decode(""));
            if (string3 != null) {
                str = string3;
            }
            this.imageUrl = str;
            this.fromUrl = it.getBoolean(StringDecoder.decode(""));
            this.fullscreen = it.getBoolean(StringDecoder.decode(""));
            this.optionFlag = it.getBoolean(StringDecoder.decode(""));
            // Falls back to mode 1 when the key is missing.
            this.mode = it.getInt(StringDecoder.decode(""), 1);
            this.extraText = it.getString(StringDecoder.decode(""), "");
            this.labelText = it.getString(StringDecoder.decode(""), StringDecoder.decode(""));
            this.persistent = it.getBoolean(StringDecoder.decode(""));
        }
    }

    /**
     * Reads `placementKey`, so it should run after `loadArguments`; otherwise it works with the
     * empty default key. The status is resolved before the placement is registered and tracked.
     */
    public final void refreshState() {
        this.status = ImageManager.INSTANCE.resolveStatus(this.placementKey, this.persistent);
        ImageManager.INSTANCE.registerPlacement(this.placementKey);
        ImageManager.INSTANCE.trackPlacement(this.placementKey);
    }

    public final void preloadAd(int position) {
        Activity it = this.activity;
        if (it == null) {
            return;
        }
        // Reuses the stored loader, so repeated preloads share one instance, and `onRelease` can
        // detach its listener.
        AdLoader loader = this.adLoader;
        if (loader == null) {
            loader = new AdLoader();
        }
        this.adLoader = loader;
        if (loader != null) {
            loader.preload(it, position, false);
        }
    }

    public final void handlePrepared(boolean success) {
        // The fragment may have been released or its activity finished while preparation ran in
        // the background, so nothing is delivered in that case.
        if (!isUsable()) {
            return;
        }
        if (success) {
            // On success the blurred bitmap reaches `onBlurredReady` before `onAccepted` runs. On
            // failure the activity's back handling is triggered instead.
            Bitmap it = this.blurredBitmap;
            if (it != null) {
                onBlurredReady(it);
            }
            onAccepted();
            return;
        }
        Activity it2 = this.activity;
        if (it2 != null) {
            it2.onBackPressed();
        }
    }

    public final boolean isUsable() {
        return !isActivityUnavailable() && isViewActive();
    }

    public final void startPreparation() {
        Activity it = this.activity;
        if (it == null) {
            return;
        }
        // The activity captured here is the one used for loading; the continuation runs on the UI
        // thread and rechecks usability through `handlePrepared`.
        Task.callInBackground(() -> prepareBitmaps(this, it))
                .continueWith(task -> onPrepareFinished(this, task), Task.UI_THREAD_EXECUTOR);
    }

    public final void showConfirm() {
        Activity it = this.activity;
        if (it == null) {
            return;
        }
        // Reuses any existing dialog; both listener callbacks go to the abstract hooks, and the
        // current `status` is applied after `show`.
        ConfirmDialog dialog = this.confirmDialog;
        if (dialog == null) {
            dialog = new ConfirmDialog();
        }
        this.confirmDialog = dialog;
        dialog.show(it, new ConfirmDialog.Listener() {
            @Override
            public void onConfirm() {
                BaseImageFragment.this.onConfirmed();
            }

            @Override
            public void onCancel() {
                BaseImageFragment.this.onDismissed();
            }
        });
        dialog.setStatus(this.status);
    }

    public final boolean isActivityUnavailable() {
        Activity it = this.activity;
        // A null activity, which happens before attach, after release or when attached to a
        // non-Activity context, counts as unavailable.
        if (it == null) {
            return true;
        }
        return it.isFinishing() || it.isDestroyed();
    }

    public final void resetAdFrequency(int position) {
        if (!isUsable()) {
            return;
        }
        Activity it = this.activity;
        if (it == null) {
            return;
        }
        AdLoader.resetFrequency(it, position);
    }

    public final Bitmap loadBitmapFromUrl() throws InterruptedException, ExecutionException {
        // Blocks until Glide delivers the bitmap at its original size, since MIN_VALUE is Glide's
        // original-size marker, so it must run off the main thread.
        return Glide.with(this).asBitmap().load(this.imageUrl).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an Activity context is kept; any other context leaves `activity` null, and every
        // method that needs it then returns early.
        this.activity = context instanceof Activity ? (Activity) context : null;
    }

    public final ConfirmDialog getConfirmDialog() {
        return this.confirmDialog;
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }

    public abstract void onAccepted();

    public abstract void onDismissed();

    public abstract boolean onPrepared(boolean success);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public abstract void onConfirmed();

    public abstract void onBlurredReady(Bitmap bitmap);
}
