/*
 * The overrides here are the hooks BaseImageFragment declares. onCreate sets up state, and
 * onViewCreated fills the views, preloads the ad for mode and starts preparation. The remaining
 * hooks place the bitmaps, enable confirming, judge preparation, save on confirm and close the
 * page.
 */
package app.core.main.ui.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fenvolor.R;

/**
 * The image page ImageDialogBuilder builds: the picture over its blurred copy once both are
 * loaded, its message, a button that plays the reward video (the registered FaceUi saves the
 * picture when it is earned) and a close button.
 */
public final class ImageFragment extends BaseImageFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so whatever loadArguments and refreshState set is in
        // place before onViewCreated reads description and labelText.
        loadArguments();
        refreshState();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.image_message)).setText(description);
        TextView confirm = view.findViewById(R.id.image_confirm);
        // An empty label keeps the text the layout gives the button.
        if (!labelText.isEmpty()) {
            confirm.setText(labelText);
        }
        confirm.setOnClickListener(v -> showConfirm());
        // Closing here leaves by the same path a confirmed save ends with, onDismissed.
        view.findViewById(R.id.image_close).setOnClickListener(v -> onDismissed());
        preloadAd(mode);
        startPreparation();
    }

    @Override
    public void onBlurredReady(Bitmap bitmap) {
        // requireView throws if the view has already been destroyed, so this must run while the
        // page is shown.
        View view = requireView();
        ((ImageView) view.findViewById(R.id.image_background)).setImageBitmap(bitmap);
        ((ImageView) view.findViewById(R.id.image_content)).setImageBitmap(sourceBitmap);
    }

    @Override
    public void onAccepted() {
        requireView().findViewById(R.id.image_confirm).setEnabled(true);
    }

    @Override
    public boolean onPrepared(boolean success) {
        // Only a successful preparation that also finds isUsable true counts. For example, success
        // true with an unusable page returns false.
        return success && isUsable();
    }

    @Override
    public void onConfirmed() {
        // The picture is saved only when a FaceUi is registered and the activity is still set. The
        // ad frequency is reset and the page closed either way.
        FaceUi faceUi = ImageManager.INSTANCE.getFaceUi();
        if (faceUi != null && activity != null) {
            faceUi.saveImage(activity, sourceBitmap, optionFlag);
        }
        resetAdFrequency(mode);
        onDismissed();
    }

    @Override
    public void onDismissed() {
        if (activity != null) {
            // The page closes through the activity's back handling rather than by removing the
            // fragment directly.
            activity.onBackPressed();
        }
    }
}
