package framework.id.user.data.store;

import android.content.Context;
import android.text.TextUtils;

import passport.client.sdk.core.account.AccountStore;
import passport.client.sdk.core.model.AccountInfo;

/** The app's user: the account the login SDK keeps, if any. */
public final class UserStore {
    private final AccountInfo account;

    private UserStore(AccountInfo account) {
        this.account = account;
    }

    /** The signed-in user, or null when there is none. */
    public static UserStore get(Context context) {
        AccountInfo account = AccountStore.getAccount(context);
        return account == null ? null : new UserStore(account);
    }

    /** A user is verified once the account carries the phone number it signed in with. */
    public boolean isVerified() {
        return !TextUtils.isEmpty(account.phone);
    }
}
