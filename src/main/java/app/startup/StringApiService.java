/*
 * Both getters read AppConfig.Companion.getConfig() on every call, so they return whatever the
 * current configuration holds.
 */
package app.startup;

import android.content.Context;

import base.common.AppConfig;

/** Gives the addresses of the legal pages from the app's configuration. */
public final class StringApiService {
    /**
     * Companion.getInstance() returns the one instance created with the class.
     */
    public static final Holder Companion = new Holder();
    private static final StringApiService INSTANCE = new StringApiService();

    public String getPrivacyPolicyUrl(Context context) {
        return AppConfig.Companion.getConfig().getPrivacyPolicyUrl();
    }

    public String getDataSharingListUrl(Context context) {
        return AppConfig.Companion.getConfig().getDataSharingListUrl();
    }

    public static final class Holder {
        public StringApiService getInstance() {
            return INSTANCE;
        }
    }
}
