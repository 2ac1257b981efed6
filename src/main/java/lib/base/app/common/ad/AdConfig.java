package lib.base.app.common.ad;

import app.billing.core.session.UserSession;

/** The reward ad's unit id (none is known: the ads run on stand-ins), its user, and how long to wait. */
public final class AdConfig {
    public static final AdConfig instance = new AdConfig();

    public final String adUnitId() {
        return "";
    }

    public final String userId() {
        return UserSession.INSTANCE.getUserId();
    }

    public final long timeoutMillis() {
        return 5000L;
    }
}
