package app.sdk.core.ads.loader.placement;

import android.content.Context;

import base.storage.prefs.PreferenceStore;

/** The ad placements: their keys, and whether the remote settings switched one off. */
public final class Placements {
    private Placements() {
    }

    public static String getKey(int placementId) {
        return "placement_" + placementId;
    }

    public static boolean isEnabled(Context context, int placementId) {
        return PreferenceStore.getInt(getKey(placementId) + "_enabled", 1) == 1;
    }
}
