/*
 * Nests one holder of app metadata fields, which has no behaviour of its own.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Holds the ad SDK data classes of this name.
 */
public final class JsAppStatusPolling {
    /**
     * Booleans start false and ints 0, so an explicit false or 0 looks the same as a field that
     * was never set.
     */
    public static final class JsAppInfo extends ResponseItem {
        public int type;
        public String appName;
        public String packageName;
        public String version;
        public int versionCode;
        public int targetSdk;
        public String permissionUrl;
        public String url;
        public String privacyUrl;
        public String icon;
        public String developer;
        public String appId;
        public String extra;
        public boolean isSilent;
        public boolean isAuto;
        public boolean isShow;
    }
}
