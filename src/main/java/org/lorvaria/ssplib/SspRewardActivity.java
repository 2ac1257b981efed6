/*
 * Full-screen activity that plays a cached reward ad's video and then shows an end-cover image. A
 * key from the intent fetches the ad from SspRewardAdCacheHelper, and its offer is handed to
 * RewardVideoView. The playback listener moves the screen from video to image and sets
 * canBackStatus. A TrackView added to the window's decor view calls back reportImpress and
 * getVideoDisplayProgressMills through the ImpressMonitor interface.
 */
package org.lorvaria.ssplib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import kotlin.TypeCastException;
import aooios.lfefa.id_2;

import li.ijodfili.idoelf.isajdi.fileol_2;

public final class SspRewardActivity extends Activity implements TrackView.ImpressMonitor {
    public SspAdOffer sspAdOffer;
    public TrackView mTrackView;
    public Context mContext;
    public SspRewardAd sspRewardAd;
    /**
     * Starts false so back presses are ignored during playback; the video listener sets it true on
     * completion or error.
     */
    public boolean canBackStatus = false;

    public static final boolean access$getCanBackStatus$p(SspRewardActivity activity) {
        return activity.canBackStatus;
    }

    public static final Context access$getMContext$p(SspRewardActivity activity) {
        return activity.mContext;
    }

    public static final SspAdOffer access$getSspAdOffer$p(SspRewardActivity activity) {
        return activity.sspAdOffer;
    }

    public static final void access$setMContext$p(SspRewardActivity activity, Context mContext) {
        activity.mContext = mContext;
    }

    public static final void access$setSspAdOffer$p(SspRewardActivity activity, SspAdOffer sspAdOffer) {
        activity.sspAdOffer = sspAdOffer;
    }

    public static final void access$setSspRewardAd$p(SspRewardActivity activity, SspRewardAd sspRewardAd) {
        activity.sspRewardAd = sspRewardAd;
    }

    /**
     * call when click back key
     */
    @Override
    public void onBackPressed() {
        // While false, the press is swallowed entirely; otherwise the activity closes through
        // super and onAdClose is reported.
        if (canBackStatus) {
            super.onBackPressed();
            SspRewardAd rewardAd = this.sspRewardAd;
            if (rewardAd != null) {
                IRewardAdEventListener listener = rewardAd.getIRewardAdEventListener();
                if (listener != null) {
                    listener.onAdClose();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        Context applicationContext = this.getApplicationContext();
        // The application context is stored here, and the end-cover click handler passes it to
        // SspAdClickHelper.
        this.mContext = applicationContext;
        this.initData();
    }

    /**
     * Loads the cached reward ad and starts its video, or finishes when there is none.
     */
    private void initData() {

        String rewardKey = this.getIntent().getStringExtra(fileol_2.idoelf(""));

        // reward key must be present
        if (rewardKey == null || id_2.dwofo(rewardKey)) {
            if (SspSdkKt.DEBUG) {
                Log.d(fileol_2.idoelf(""), fileol_2.idoelf(""));
            }

            this.finish();
            return;
        }

        this.sspRewardAd = SspRewardAdCacheHelper.INSTANCE.getAd(rewardKey);

        SspAdOffer offer;
        // A cache miss leaves sspRewardAd null and the offer null; any exception from
        // getMSspAdOffer is treated the same way and finishes the activity.
        try {
            offer = this.sspRewardAd != null ? this.sspRewardAd.getMSspAdOffer() : null;
        } catch (Exception err) {
            this.finish();
            return;
        }
        if (offer == null) {
            this.finish();
            return;
        }
        sspAdOffer = offer;

        // The layout is set only once an offer exists, and every findViewById call below depends
        // on it.
        setContentView(org.lorvaria.ssplib.R.layout.activity_reward);

        RewardVideoView videoView = (RewardVideoView) this.findViewById(org.lorvaria.ssplib.R.id.reward_video_view);

        videoView.initData(this.sspAdOffer);

        // The listener is attached before startVideo at the end of this method.
        videoView.setOnVideoPlayListener(new SspRewardActivity$initData$1(this));
        // This guard keeps a single TrackView if initData runs again; the tracker watches the
        // video view with the offer and reports back to this activity.
        if (this.mTrackView == null) {
            RewardVideoView view = (RewardVideoView) this.findViewById(org.lorvaria.ssplib.R.id.reward_video_view);
            SspAdOffer adData = this.sspAdOffer;

            this.mTrackView = new TrackView(this, view, adData);
            this.mTrackView.setImpressMonitor(this);

            Window w = getWindow();

            View decorView = w.getDecorView();
            if (decorView == null) {
                // The decor view is cast to ViewGroup so the tracker can be added; a null decor
                // view ends in TypeCastException.
                throw new TypeCastException(fileol_2.idoelf(""));
            } else {
                ((ViewGroup) decorView).addView(this.mTrackView);
            }
        }
        ((RewardVideoView) this.findViewById(org.lorvaria.ssplib.R.id.reward_video_view)).startVideo();
    }

    /**
     * Called when the video is ready: shows the video and hides both the image and the
     * placeholder.
     */
    final void setVideoImpressed() {
        RewardVideoView videoView = (RewardVideoView) this.findViewById(R.id.reward_video_view);

        videoView.setVisibility(View.VISIBLE);
        RewardImageView imageView = (RewardImageView) this.findViewById(R.id.reward_image_view);

        imageView.setVisibility(View.GONE);
        ImageView placeHolder = (ImageView) this.findViewById(R.id.reward_place_holder);

        placeHolder.setVisibility(View.GONE);
    }


    /**
     * Called after completion; the placeholder is left as the video-ready step set it.
     */
    final void setImageImpressed() {
        RewardVideoView videoView = (RewardVideoView) this.findViewById(R.id.reward_video_view);

        videoView.setVisibility(View.GONE);
        RewardImageView imageView = (RewardImageView) this.findViewById(R.id.reward_image_view);

        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void reportImpress() {
        SspAdOffer adData = this.sspAdOffer;

        RewardVideoView view = (RewardVideoView) this.findViewById(R.id.reward_video_view);
        if (view == null) {
            throw new TypeCastException(fileol_2.idoelf(""));
        } else {
            // onAdDisplay is reported only when setImpressioned returns true for the video view.
            boolean result = adData.setImpressioned(view, false);
            if (result) {
                SspRewardAd rewardAd = this.sspRewardAd;
                if (rewardAd != null) {
                    IRewardAdEventListener listener = rewardAd.getIRewardAdEventListener();
                    if (listener != null) {
                        listener.onAdDisplay();
                    }
                }

                if (SspSdkKt.DEBUG) {
                    Log.d(fileol_2.idoelf(""), fileol_2.idoelf(""));
                }
            }

        }
    }

    @Override
    public int getVideoDisplayProgressMills() {
        RewardVideoView view = (RewardVideoView) this.findViewById(R.id.reward_video_view);

        // Passes the video view's playback progress to the tracker through the monitor interface.
        return view.getVideoDisplayProgressMills();
    }

}
