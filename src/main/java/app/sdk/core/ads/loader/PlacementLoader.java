/*
 * Gates and loads ads for a numbered placement, using PlacementCache status, Placements
 * enablement, AdConfig caps and counters kept in AdPrefs. load stores the placement id and its
 * key, reads and then updates the cached status, and stops early on an empty status or a disabled
 * placement; for a disabled placement it also reports a failure to the listener when asked.
 * preload goes to checkFrequencyCap, which returns early on a missing context, a disabled
 * placement, a zero cap, a count that has reached the cap, or a short elapsed time.
 */
package app.sdk.core.ads.loader;

import android.content.Context;
import android.text.TextUtils;

import li.protect.strings.runtime.StringDecoder;
import app.sdk.core.ads.loader.cache.PlacementCache;
import app.sdk.core.ads.loader.config.AdConfig;
import app.sdk.core.ads.loader.config.AdPrefs;
import app.sdk.core.ads.loader.listener.LoadListener;
import app.sdk.core.ads.loader.placement.Placements;
import app.sdk.core.context.ContextHolder;

public class PlacementLoader {


    /**
     * Taken from ContextHolder at construction and used when a method gets no context.
     */
    public Context context = ContextHolder.getContext();
    public LoadListener listener;
    public int placementId;
    public String placementKey;



    public void checkFrequencyCap(String disableStatus, Context context, int position, boolean callerLoad) {
        // A null context falls back to the field. A position of 0 means the loader's current
        // placementId.
        Context _context = context == null ? this.context : context;
        int _placementId = position == 0 ? placementId : position;

        if (_context == null) {

            return;
        }

        AdConfig config = AdConfig.getInstance();

        if (!Placements.isEnabled(_context, _placementId)) {
            return;
        }

        int cap = config.getFrequencyCap(_placementId);
        if (cap == 0) {
            return;
        }

        int view_count = AdPrefs.getInt(this.context, _placementId + AdPrefs.COUNT_SUFFIX);

        if (view_count >= cap) {
            return;
        }

        // Compares the time since the stored timestamp with the configured interval; nothing follows either way.
        long lastCachedTimeInMs = AdPrefs.getLong(_context, _placementId + AdPrefs.LAST_TIME_SUFFIX, 0L);
        long freqCapIntervalMinutes = AdConfig.getInstance().getCapInterval(_placementId);
        // Math.abs keeps the gap positive when the stored time lies ahead of the current clock.
        long elapsedTime = Math.abs(System.currentTimeMillis()-lastCachedTimeInMs);
        if(elapsedTime < freqCapIntervalMinutes){
            return;
        }
    }

    public static void resetFrequency(Context context, int placementId){

    }

    public void load(int placementId, boolean callerLoad, boolean setListener) {
        this.placementId = placementId;
         this.placementKey = getPlacementKey(this.placementId);

        // The status is read before update, so disableStatus holds the value from before this
        // load.
        String disableStatus = PlacementCache.getInstance().getStatus(placementKey);
        PlacementCache.getInstance().update(placementKey);

        // Nothing more is done without a stored status.
        if (TextUtils.isEmpty(disableStatus)) {
            return;
        }

        if (!Placements.isEnabled(context, this.placementId)) {

            // The listener is told only when it is set and the caller passed setListener true.
            if (listener != null && setListener) {
                listener.onAdFailedToLoad();
            }

            return ;
        }

        if (removeCachedAd(this.placementId )) {
            AdReporter.getInstance().report(String.valueOf(this.placementId), StringDecoder.decode(""), null, null);
        } else {
            AdPrefs.mark(context, this.placementId + AdPrefs.REQUEST_SUFFIX);
            return ;
        }

        if (listener != null && setListener) {
            listener.onAdLoaded();
        }

    }


    public boolean removeCachedAd(int placementId) {
        {
            String placementKey = this.getPlacementKey(placementId);
            PlacementCache.getInstance().getStatus(placementKey);
            return false;
        }
    }

    public final String getPlacementKey(int placementId) {
        // Placement 24 uses a fixed key in place of Placements.getKey.
        if (placementId != 24) {
            return Placements.getKey(placementId);
        } else {
            return StringDecoder.decode("");
        }
    }

    public void setListener(LoadListener listener) {
        this.listener = listener;
    }


    public void preload(Context context, int placementId, boolean callerLoad) {
        // placementId is passed as position, so 0 checks the loader's current placement.
        this.checkFrequencyCap("", context, placementId, callerLoad);
    }
}
