package app.feature.core.main.ads;

import java.util.HashMap;
import java.util.Map;

import li.app.main.feature.permission.AccountHelper;
import li.protect.strings.runtime.StringDecoder;

/** The parameters of the app's ad requests: the app key (a hidden string), the user and extras. */
public final class AdParams {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public String getAppKey() {
            return StringDecoder.decode("");
        }

        /** The signed-in user's phone, or null when nobody is signed in. */
        public String getUserId() {
            String phone = AccountHelper.INSTANCE.getPhone();
            return phone.isEmpty() ? null : phone;
        }

        public Map<String, Object> getExtras() {
            Map<String, Object> extras = new HashMap<>();
            extras.put("logged_in", AccountHelper.checkLogin());
            return extras;
        }
    }
}
