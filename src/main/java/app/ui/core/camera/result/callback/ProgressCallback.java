/*
 * Reports progress as a count out of a maximum, then signals completion.
 */
package app.ui.core.camera.result.callback;

public interface ProgressCallback {
    void onProgress(int progress, int max);

    void onComplete();
}
