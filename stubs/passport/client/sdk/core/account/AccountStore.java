// Stand-in for the login SDK's account store (outside service): the signed-in account, kept in the
// SDK's own preferences.
package passport.client.sdk.core.account;

import android.content.Context;
import android.content.SharedPreferences;

import passport.client.sdk.core.model.AccountInfo;

public final class AccountStore {
    private static final String PREFS = "passport_account";

    private AccountStore() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The signed-in account, or null. */
    public static AccountInfo getAccount(Context context) {
        SharedPreferences prefs = prefs(context);
        String token = prefs.getString("token", null);
        return token == null ? null : new AccountInfo(prefs.getString("phone", ""), token);
    }

    public static void saveAccount(Context context, AccountInfo account) {
        prefs(context).edit().putString("phone", account.phone).putString("token", account.token).apply();
    }

    public static void clear(Context context) {
        prefs(context).edit().clear().apply();
    }
}
