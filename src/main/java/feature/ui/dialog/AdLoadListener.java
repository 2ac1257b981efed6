/*
 * Keeps the dialog it serves and looks up the ad container through findCachedView on each
 * callback, so the view is fetched when the result arrives rather than when the listener is
 * created.
 */
package feature.ui.dialog;

import android.view.View;

import app.sdk.core.ads.loader.CameraController;

// Shows the dialog's ad container once its ad is in, and hides it when none loads.
public final class AdLoadListener implements CameraController.LoadListener {
    public final AdConfirmDialogFragment dialog;

    public AdLoadListener(AdConfirmDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAdLoaded() {
        View container = dialog.findCachedView(com.filter.camera.lite.R.id.fl_ad_container);
        // If the lookup returns null, nothing is changed.
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdFailed(int code, String message) {
        View container = dialog.findCachedView(com.filter.camera.lite.R.id.fl_ad_container);
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }
}
