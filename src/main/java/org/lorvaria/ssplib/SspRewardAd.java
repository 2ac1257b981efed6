/*
 * show() passes the ad to SspRewardActivity through SspRewardAdCacheHelper rather than through the
 * intent. It stores this object under a fresh random key and puts only that key in the intent.
 * Each call to show adds another cache entry.
 */
package org.lorvaria.ssplib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** A reward video ad: its offer and listener; show() plays it in SspRewardActivity. */
public final class SspRewardAd {
    private final SspAdOffer mSspAdOffer;
    private final IRewardAdEventListener iRewardAdEventListener;

    public SspRewardAd(SspAdOffer offer, IRewardAdEventListener listener) {
        this.mSspAdOffer = offer;
        this.iRewardAdEventListener = listener;
    }

    public final SspAdOffer getMSspAdOffer() {
        return mSspAdOffer;
    }

    public final IRewardAdEventListener getIRewardAdEventListener() {
        return iRewardAdEventListener;
    }

    public final void show(Context context) {
        Intent intent = new Intent(context, SspRewardActivity.class);
        // under the extra name that SspRewardActivity reads
        intent.putExtra("", SspRewardAdCacheHelper.INSTANCE.putAd(this));
        // Starting from a context that is not an activity, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK; from an activity, the new screen joins that activity's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
