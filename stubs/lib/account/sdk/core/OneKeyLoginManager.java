// Stand-in for the account SDK's one-key (carrier) login (outside service, not rebuilt): no carrier
// offers it on this device, so it is never available and a start fails at once.
package lib.account.sdk.core;

import android.app.Activity;

public final class OneKeyLoginManager {
    public static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    public static final int ERROR_UNAVAILABLE = -1;

    private boolean loggingIn;

    private OneKeyLoginManager() {
    }

    public boolean isAvailable() {
        return false;
    }

    public void startLogin(Activity activity, OneKeyLoginCallback callback) {
        loggingIn = true;
        callback.onStart();
        callback.onFailure(ERROR_UNAVAILABLE, "one-key login is not available");
    }

    public void setLoggingIn(boolean loggingIn) {
        this.loggingIn = loggingIn;
    }

    public void release() {
        loggingIn = false;
    }
}
