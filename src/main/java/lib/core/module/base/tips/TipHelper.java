package lib.core.module.base.tips;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Refreshes the home tips; a forced refresh lifts the hold on them. */
public final class TipHelper {
    private static int refreshes;

    private TipHelper() {
    }

    // Bit 4 of the mask means the callback was left out.
    public static void refresh$default(Context context, boolean force, Function0<Unit> callback, int mask, Object marker) {
        refresh(context, force, (mask & 4) != 0 ? null : callback);
    }

    public static void refresh(Context context, boolean force, Function0<Unit> callback) {
        if (force) {
            TipVisibility.setSuppressed(false);
        }
        refreshes++;
        if (callback != null) {
            callback.invoke();
        }
    }

    public static int getRefreshes() {
        return refreshes;
    }
}
