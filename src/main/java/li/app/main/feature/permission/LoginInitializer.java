/*
 * Builds a LoginConfig around the application held by AppContextHolder and passes it to the login
 * SDK's init.
 */
package li.app.main.feature.permission;

import app.login.sdk.LoginSdk;

import org.base.AppContextHolder;

public final class LoginInitializer {
    public static final LoginInitializer INSTANCE = new LoginInitializer();

    public final void init() {
        LoginSdk.Companion.init(new LoginConfig(AppContextHolder.AppHolder.getApplication()));
    }
}
