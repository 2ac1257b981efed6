// Stand-in for the account SDK's helper (outside service, not rebuilt): the login state its login
// screens report goes on to the sign-in SDK's account service; it writes their agreement line.
package lib.account.sdk.core;

import android.app.Activity;
import android.widget.TextView;

import app.login.sdk.LoginSdk;
import app.login.sdk.LoginState;

import passport.client.sdk.core.account.AccountStore;
import passport.client.sdk.core.model.AccountInfo;

public final class AccountHelper {
    public static final int STATE_LOGGED_IN = 1;
    private static final AccountHelper INSTANCE = new AccountHelper();

    private AccountHelper() {
    }

    public static AccountHelper getInstance() {
        return INSTANCE;
    }

    /** 1: the account in the login SDK's store is signed in; anything else: signed out. */
    public void setLoginState(int state) {
        AccountInfo account = state == STATE_LOGGED_IN
                ? AccountStore.getAccount(android.app.ActivityThread.currentApplication()) : null;
        LoginSdk.Companion.getInstance().getAccountService()
                .setLoginState(new LoginState(account != null, account != null ? account.phone : ""));
    }

    public void bindAgreementText(Activity activity, TextView view) {
        view.setText(RString.agreement);
    }
}
