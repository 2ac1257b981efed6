/*
 * Reads the signed-in user's id from shared preferences each time it is asked, so a stored change
 * is seen on the next call.
 */
package app.billing.core.session;

import android.content.Context;

import org.base.AppContextHolder;

// The signed-in user of this device, as sign-in stored it ("user_session" preferences).
public final class UserSession {
    public static final UserSession INSTANCE = new UserSession();
    public static final String PREFS_NAME = "user_session";
    public static final String KEY_USER_ID = "user_id";

    public final String getUserId() {
        return AppContextHolder.AppHolder.getContext()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_USER_ID, null);
    }

    public final boolean isLoggedIn() {
        String userId = getUserId();
        // An empty id counts as signed out, the same as a missing one.
        return userId != null && !userId.isEmpty();
    }
}
