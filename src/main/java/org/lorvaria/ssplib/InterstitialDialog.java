package org.lorvaria.ssplib;

import android.app.Activity;
import android.app.Dialog;

/**
 * A full-screen interstitial video ad: shows an InterstitialFullVideoView, plays it when shown,
 * counts a tap on the video as a click, and closes on back.
 */
public final class InterstitialDialog extends Dialog {
    public final InterstitialFullVideoView videoView;

    public InterstitialDialog(Activity activity, SspAdOffer offer, IDialogEventListener listener) {
        super(activity, R.style.interstitial_dialog);
        videoView = new InterstitialFullVideoView(activity, offer);
        videoView.setOnIEventListener$ssplib_1_6_6_glide4xRelease(listener);
        videoView.setOnClickListener(v -> videoView.dealClickEvent());
        setContentView(videoView);
        setOnShowListener(dialog -> {
            listener.onAdShow();
            videoView.startVideo();
        });
        setOnDismissListener(dialog -> listener.onAdClose());
    }

    public interface IDialogEventListener {
        void onAdShow();

        void onAdClick();

        void onAdClose();
    }
}
