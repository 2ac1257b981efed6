// Stand-in for the sign-in SDK's UI service (outside service): the login page's listener and session.
package app.login.sdk;

import android.content.Context;

import java.util.List;

import app.login.sdk.listener.LoginPageListener;

public final class LoginUiService {
    private LoginPageListener pageBackListener;
    private final AccountService accounts;

    LoginUiService(AccountService accounts) {
        this.accounts = accounts;
    }

    public String getCurrentAccount() {
        return accounts.getLoginState().getAccount();
    }

    public static void dismissLogin$default(LoginUiService service, Object reason, int mask, Object marker) {
        service.dismissLogin();
    }

    public void dismissLogin() {
    }

    public static void showPolicyDialog$default(LoginUiService service, Context context, List<String> urls,
            Object title, int style, int mask, Object marker) {
        service.showPolicyDialog(context, urls);
    }

    public void showPolicyDialog(Context context, List<String> urls) {
    }

    /** Sign-in goes to the app's own login screen, through the config it set up. */
    public void startLogin(Context context, String scene) {
        LoginSdkConfig config = LoginSdk.Companion.getConfig();
        if (config != null) {
            config.startLogin(context, scene, null);
        }
    }

    public void clearSession() {
        accounts.setLoginState(new LoginState(false, ""));
    }

    public void setPageBackListener(LoginPageListener listener) {
        this.pageBackListener = listener;
    }

    public LoginPageListener getPageBackListener() {
        return pageBackListener;
    }
}
