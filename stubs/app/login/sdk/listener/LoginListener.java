// Stand-in for the sign-in SDK's login listener (outside service).
package app.login.sdk.listener;

import app.login.sdk.LoginState;

public interface LoginListener {
    /** A listener may take the event under either name; by default it goes on to onLogin. */
    default void onLoginStateChanged(LoginState state) {
        onLogin(state);
    }

    default void onLogin(LoginState state) {
    }
}
