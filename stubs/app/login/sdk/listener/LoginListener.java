// Stand-in for the sign-in SDK's login listener (outside service).
package app.login.sdk.listener;

import app.login.sdk.LoginState;

public interface LoginListener {
    void onLoginStateChanged(LoginState state);
}
