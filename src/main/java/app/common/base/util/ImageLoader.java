package app.common.base.util;

import app.billing.core.vip.config.ServerConfig;

/** Addresses of the app's downloadable resources on its server. */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static String getThumbUrl(String id) {
        String base = ServerConfig.getBaseUrl();
        return (base.endsWith("/") ? base : base + "/") + "thumb/" + id;
    }
}
