package core.base.common.util.ads;

import android.content.Context;

/** Counts how often the ad of a request code was shown; resetFrequency starts the count anew. */
public final class AdLoader {
    private static final String PREFS = "ad_frequency";

    private AdLoader() {
    }

    public static int getFrequency(Context context, int requestCode) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(String.valueOf(requestCode), 0);
    }

    public static void resetFrequency(Context context, int requestCode) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(String.valueOf(requestCode)).apply();
    }
}
