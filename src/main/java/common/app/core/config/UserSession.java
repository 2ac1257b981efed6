package common.app.core.config;

import android.content.Context;


/** Ends the signed-in session on this device (the server refused its token). */
public final class UserSession {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final void logout(Context context) {
            context.getSharedPreferences(app.billing.core.session.UserSession.PREFS_NAME, Context.MODE_PRIVATE).edit()
                    .remove(app.billing.core.session.UserSession.KEY_USER_ID).apply();
        }
    }
}
