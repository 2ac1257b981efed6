/*
 * Receives one filter download's events: CameraProvider.download calls onProgress, onSuccess and
 * onComplete, or onError, on the main thread.
 */
package lib.camera.effect.filter.core.provider;

import android.util.Log;

import java.io.File;

import lib.download.DownloadResult;

/** Hears one filter's download; the provider calls it on the main thread. */
public abstract class DownloadCallback {
    public EffectDescriptor effect;
    public long lastUpdated;

    public abstract void onStart();

    /**
     * The default only logs; override it to show the failure.
     */
    public void onError(DownloadResult result) {
        Log.w("DownloadCallback", "download failed: " + result.code + " " + result.message);
    }

    public abstract void onComplete(DownloadResult result);

    public abstract void onSuccess(File infoFile, File imageFile);

    public abstract void onProgress(int progress);

    public void setEffect(EffectDescriptor effect) {
        this.effect = effect;
    }

    public EffectDescriptor currentEffect() {
        return effect;
    }

    /**
     * Returns the filter id, not a list position; setEffect must come first or this throws.
     */
    public int currentIndex() {
        return effect.id;
    }

    public void setLastUpdated(long time) {
        lastUpdated = time;
    }

    public void showMessage(String message) {
        Log.i("DownloadCallback", message);
    }
}
