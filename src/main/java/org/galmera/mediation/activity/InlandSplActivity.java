/*
 * Shows a splash ad that was loaded earlier and cached in AdsWrapperCache under the placement id
 * passed in the launching intent. onCreate looks up the wrapper, copies its event and reward
 * listeners, then posts a Runnable on the root view that installs a splash listener and shows the
 * ad. That listener forwards impression and click to both listeners and closes the screen on
 * click, skip or time-over. onDestroy removes the ad's cache entries, sends the dismiss and reward
 * callbacks, destroys the wrapper and clears the static views. A SplashViewBinder set beforehand
 * lets callers wrap the ad in their own layout.
 */
package org.galmera.mediation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import eiida.djdjdfjid.idoelf.aooios.RewardVideoCompleteListener;
import eiida.djdjdfjid.idoelf.aooios.RewardVideoEventListener;
import eiida.djdjdfjid.idoelf.aooios.AdEventListener;
import eiida.djdjdfjid.idoelf.aooios.SplashAdEventListener;
import eiida.djdjdfjid.idoelf.R;
import eiida.djdjdfjid.idoelf.fod.id.BaseStaticaAdsWrapper;
import eiida.djdjdfjid.idoelf.fod.id.AdsWrapperCache;
import eiida.djdjdfjid.idoelf.jjwfdsso.SplashViewBinder;
import eiida.djdjdfjid.idoelf.jjwfdsso.RewardItem;

public class InlandSplActivity extends AppCompatActivity {
    public static final String TAG = "Hulk.MediationSplActivity";

    public static final boolean DEBUG = false;

    public static final String INTENT_PLACEMENTID = "placementId";

    @Nullable
    public String mPlacementId;

    /**
     * Static, so it outlives a single activity instance; releaseView clears it in onDestroy so the
     * destroyed view tree is not held.
     */
    @Nullable
    public static ViewGroup mSplashView;
    @Nullable
    public AdEventListener eventListener = null;
    @Nullable
    public String mSplashAdHashCode = "";

    @Nullable
    public RewardVideoEventListener rewardVideoEventListener = null;

    /**
     * Clears both static view references; it runs at the end of onDestroy, so a binder from
     * setSplashView must be set again before the next splash launch.
     */
    public static void releaseView() {
        mSplashView = null;
        mSplashViewBinder = null;
    }

    @Nullable
    public static SplashViewBinder mSplashViewBinder;

    @Nullable
    public BaseStaticaAdsWrapper mBaseStaticaAdsWrapper;

    /**
     * Must be called before launch; the binder is read when the posted Runnable runs and is used
     * only if its root has no parent and containerId is non-zero.
     */
    public static void setSplashView(@Nullable SplashViewBinder mSplashViewBinder) {
        InlandSplActivity.mSplashViewBinder = mSplashViewBinder;
    }


    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_layout);
        Intent intent = getIntent();
        if (intent != null) {
            mPlacementId = getIntent().getStringExtra(INTENT_PLACEMENTID);
            // A missing or empty placement id means there is nothing to look up, so the screen
            // closes at once.
            if (TextUtils.isEmpty(mPlacementId)) {
                finish();
                return;
            }
            // The wrapper must have been cached under this placement id before launch; one whose
            // ad is null is treated as absent.
            final BaseStaticaAdsWrapper adsWrapper = AdsWrapperCache.get(mPlacementId);
            if (adsWrapper == null || adsWrapper.ad == null) {
                finish();
                return;
            }
            mBaseStaticaAdsWrapper = adsWrapper;

            this.eventListener = mBaseStaticaAdsWrapper.getEventListener();
            this.rewardVideoEventListener = mBaseStaticaAdsWrapper.getRewardVideoEventListener();
            // The ad's hash code as a string is the key onDestroy uses to remove this ad from
            // AdsWrapperCache and ShowingAds; it stays empty when onCreate exits early, which
            // skips that removal.
            mSplashAdHashCode = "" + adsWrapper.ad.hashCode();

            mSplashView = findViewById(R.id.root_view);
            try {
                // Showing is deferred to the view's message queue; an exception thrown while
                // posting closes the screen instead.
                mSplashView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Re-checked because onDestroy may have nulled the wrapper before the
                        // Runnable runs.
                        if (mBaseStaticaAdsWrapper == null) {
                            InlandSplActivity.this.finish();
                            return;
                        }

                        // Skips showing when the activity is already finishing, for example after
                        // onStop.
                        if (InlandSplActivity.this.isFinishing()) {
                            return;
                        }

                        // Impression and click go to both the event listener and the reward
                        // listener, each only when non-null; click, skip and time-over all finish
                        // the activity, which leads to onDestroy sending dismissal.
                        mBaseStaticaAdsWrapper.ad.setEventListener(new SplashAdEventListener() {
                            @Override
                            public void onAdImpression() {
                                if (eventListener != null) {
                                    eventListener.onAdImpression();
                                }

                                if (rewardVideoEventListener != null) {
                                    rewardVideoEventListener.onAdImpression();
                                }
                            }

                            @Override
                            public void onAdClicked() {
                                if (eventListener != null) {
                                    eventListener.onAdClicked();
                                }

                                if (rewardVideoEventListener != null) {
                                    rewardVideoEventListener.onAdClicked();
                                }
                                finish();
                            }

                            @Override
                            public void onAdSkip() {
                                finish();
                            }

                            @Override
                            public void onAdTimeOver() {
                                finish();
                            }
                        });
                        // Show inside the custom splash container when one is bound and not yet attached
                        if (mSplashViewBinder != null && mSplashViewBinder.root != null && mSplashViewBinder.containerId != 0 && mSplashViewBinder.root.getParent() == null) {
                            try {
                                // Clears the default root so the bound layout becomes its only
                                // child.
                                mSplashView.removeAllViews();
                                mSplashView.addView(mSplashViewBinder.root);
                                ViewGroup viewGroup = mSplashViewBinder.root.findViewById(mSplashViewBinder.containerId);
                                mBaseStaticaAdsWrapper.show(viewGroup);
                            } catch (Exception e) {
                                // Any failure while attaching the custom root, finding its
                                // container or showing there falls back to showing in the
                                // activity's own root view.
                                mBaseStaticaAdsWrapper.show(mSplashView);
                            }
                        } else {
                           mBaseStaticaAdsWrapper.show(mSplashView);
                        }
                    }
                });
            } catch (Exception e) {
                finish();
            }

        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped when onCreate exited early, since the key is set only after a wrapper with an ad
        // is found.
        if (!TextUtils.isEmpty(mSplashAdHashCode)) {
            AdsWrapperCache.removeByHashCode(mSplashAdHashCode);
            eiida.djdjdfjid.idoelf.fod.id.ShowingAds.remove(mSplashAdHashCode);
        }

        // Dismissal reaches the event listener on destroy whether the ad was clicked, skipped,
        // timed out or the screen was stopped; nulling the field makes it fire once.
        if (eventListener != null) {
            eventListener.onAdDismissed();
            eventListener = null;
        }

        // The reward listener gets completion (only if it implements RewardVideoCompleteListener),
        // then onRewarded with a new RewardItem, then dismissal, in that order, on every destroy
        // after a successful lookup.
        if (rewardVideoEventListener != null) {
            if (rewardVideoEventListener instanceof RewardVideoCompleteListener) {
                ((RewardVideoCompleteListener) rewardVideoEventListener).onVideoComplete();
            }
            rewardVideoEventListener.onRewarded(new RewardItem());
            rewardVideoEventListener.onAdDismissed();
            rewardVideoEventListener = null;
        }

        if (mBaseStaticaAdsWrapper != null) {
            mBaseStaticaAdsWrapper.destroy();
            mBaseStaticaAdsWrapper = null;
        }
        // Static references are cleared last so the next splash does not reuse this screen's views
        // or binder.
        releaseView();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Leaving the foreground closes the splash, so it is never resumed; destruction then
        // delivers the dismiss callbacks.
        finish();

    }

}
