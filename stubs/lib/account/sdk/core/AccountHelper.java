// Stand-in for the account SDK's helper (outside service, not rebuilt): holds the login state that
// its login screens report; writes the agreement line of those screens.
package lib.account.sdk.core;

import android.app.Activity;
import android.widget.TextView;

public final class AccountHelper {
    public static final int STATE_LOGGED_IN = 1;
    private static final AccountHelper INSTANCE = new AccountHelper();

    private int loginState;

    private AccountHelper() {
    }

    public static AccountHelper getInstance() {
        return INSTANCE;
    }

    /** 1: signed in; anything else: signed out. */
    public void setLoginState(int state) {
        loginState = state;
    }

    public void bindAgreementText(Activity activity, TextView view) {
        view.setText(RString.agreement);
    }
}
