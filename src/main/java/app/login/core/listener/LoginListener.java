package app.login.core.listener;

import app.login.core.LoginEvent;
import app.login.sdk.LoginState;

// The sign-in SDK's login listener, told of the change as a LoginEvent.
public interface LoginListener extends app.login.sdk.listener.LoginListener {
    void onLoginStateChanged(LoginEvent event);

    @Override
    default void onLoginStateChanged(LoginState state) {
        onLoginStateChanged(new LoginEvent(state.isLoggedIn()));
    }
}
