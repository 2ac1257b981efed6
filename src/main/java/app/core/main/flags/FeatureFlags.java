package app.core.main.flags;

import android.content.Context;

import org.base.AppContextHolder;

// Whether the user holds VIP: a VIP expiry ("vip_state"/"expire_time", ms) still in the future.
public final class FeatureFlags {
    public static final String PREFS_NAME = "vip_state";
    public static final String KEY_EXPIRE_TIME = "expire_time";

    private FeatureFlags() {
    }

    public static boolean isEnabled() {
        long expireTime = AppContextHolder.AppHolder.getContext()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getLong(KEY_EXPIRE_TIME, 0L);
        return expireTime > System.currentTimeMillis();
    }
}
