/*
 * Asks the sign-in SDK for the login state on every call and keeps nothing itself. It builds a
 * fresh AccountInfo or Subscription only while a user is logged in.
 */
package app.common.core.account;

import app.login.sdk.LoginSdk;
import app.login.sdk.LoginState;

import sdk.user.core.data.model.Subscription;

/** The current account, read from the sign-in SDK: none (and no subscription) while signed out. */
public final class AccountManager {
    public static final AccountManager INSTANCE = new AccountManager();

    private AccountManager() {
    }

    private static LoginState state() {
        return LoginSdk.Companion.getInstance().getAccountService().getLoginState();
    }

    public AccountInfo getAccountInfo() {
        LoginState state = state();
        // The account string serves as both the id and the nickname, and the avatar is null.
        return state != null && state.isLoggedIn() ? new AccountInfo(state.getAccount(), state.getAccount(), null) : null;
    }

    public Subscription getSubscription() {
        LoginState state = state();
        // Any logged-in user gets a new Subscription(false) here; the SDK is not asked for one.
        return state != null && state.isLoggedIn() ? new Subscription(false) : null;
    }
}
