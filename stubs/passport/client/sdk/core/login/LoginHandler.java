// Stand-in for the login SDK's login ways and its SMS-code service (outside service, not rebuilt).
// Phone login (type 8): prepare asks for a code for the phone number in the request, login signs in
// with that code. A well-formed number (11 digits, first 1) and code (6 digits) sign in; anything
// else gets the error code the app handles. Answers come on the main thread, as from the network.
package passport.client.sdk.core.login;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

import passport.client.sdk.core.account.AccountStore;
import passport.client.sdk.core.exception.LoginException;
import passport.client.sdk.core.model.AccountInfo;

public interface LoginHandler {
    int TYPE_PHONE = 8;
    int ERROR_PHONE_ILLEGAL = 40023;
    int ERROR_CODE_WRONG = 40024;

    void prepare(Bundle request, LoginCallback callback);

    void login(String code, LoginCallback callback);

    final class Factory {
        private Factory() {
        }

        public static LoginHandler create(Context context, int loginType) throws LoginException {
            if (loginType != TYPE_PHONE) {
                throw new LoginException("login type " + loginType + " is not offered");
            }
            return new PhoneCodeLogin(context.getApplicationContext());
        }
    }

    /** Phone number and SMS code. */
    final class PhoneCodeLogin implements LoginHandler {
        private final Context context;
        private final Handler main = new Handler(Looper.getMainLooper());
        private String phone;

        PhoneCodeLogin(Context context) {
            this.context = context;
        }

        /** The request's phone number: whichever of its values is one. */
        static String phoneIn(Bundle request) {
            for (String key : request.keySet()) {
                Object value = request.get(key);
                if (value instanceof String && ((String) value).matches("1\\d{10}")) {
                    return (String) value;
                }
            }
            return null;
        }

        @Override
        public void prepare(Bundle request, LoginCallback callback) {
            String number = phoneIn(request);
            main.post(() -> {
                callback.onPrePrepare(TYPE_PHONE);
                if (number == null) {
                    callback.onLoginFailed(ERROR_PHONE_ILLEGAL, "phone number is not valid");
                } else {
                    phone = number;
                    callback.onLoginSuccess(null);
                }
                callback.onPrepareFinish();
            });
        }

        @Override
        public void login(String code, LoginCallback callback) {
            main.post(() -> {
                callback.onPreLogin(TYPE_PHONE);
                if (phone == null || code == null || !code.matches("\\d{6}")) {
                    callback.onLoginFailed(ERROR_CODE_WRONG, "code is not valid");
                    return;
                }
                AccountInfo account = new AccountInfo(phone, UUID.randomUUID().toString());
                AccountStore.saveAccount(context, account);
                callback.onLoginSuccess(account);
            });
        }
    }
}
