// Stand-in for the sign-in SDK's account service (outside service, not rebuilt): nobody is signed in
// until setLoginState says so (the SDK's own sign-in, or a test); openPage opens the login page,
// or the app's login screen (LoginSdkConfig.startLogin) while nobody is signed in.
package app.login.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.login.sdk.listener.LoginListener;

import passport.client.sdk.core.account.AccountStore;

public final class AccountService {
    private LoginState state = new LoginState(false, "");
    private final List<LoginListener> listeners = new ArrayList<>();

    public LoginState getLoginState() {
        return state;
    }

    public void setLoginState(LoginState newState) {
        state = newState;
        for (LoginListener listener : new ArrayList<>(listeners)) {
            listener.onLoginStateChanged(newState);
        }
    }

    public void refreshUserInfo() {
        setLoginState(state);
    }

    public void logout(Context context) {
        AccountStore.clear(context);
        setLoginState(new LoginState(false, ""));
    }

    public void addLoginListener(LoginListener listener) {
        listeners.add(listener);
    }

    public void removeLoginListener(LoginListener listener) {
        listeners.remove(listener);
    }

    // The SDK's default-argument form: only scene, resource, ratio, params, transition and options are used.
    public static void openPage$default(AccountService service, Context context, String scene, Object a, Object b,
            int resId, Object c, Object d, Object e, float ratio, Object f, HashMap<String, String> params,
            String transitionName, Bundle options, int mask, Object marker) {
        service.openPage(context, scene, resId, params, options);
    }

    public void openPage(Context context, String scene, int resId, HashMap<String, String> params, Bundle options) {
        LoginSdkConfig config = LoginSdk.Companion.getConfig();
        if (!state.isLoggedIn() && config != null) {
            // The account pages need a signed-in user: sign-in first, on the app's own screen.
            config.startLogin(context, scene, null);
            return;
        }
        Intent intent = new Intent(context, LoginPageActivity.class);
        intent.putExtra(LoginPageActivity.EXTRA_SCENE, scene);
        intent.putExtra(LoginPageActivity.EXTRA_RES, resId);
        if (params != null) {
            intent.putExtra(LoginPageActivity.EXTRA_PARAMS, params);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent, options);
    }
}
