/*
 * Nests two field-only holders: one describing an app package, one carrying a progress and status
 * pair.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Holds the ad SDK data classes of this name.
 */
public final class JsAppStatusHandler {
    /**
     * packageSize is a long, so sizes beyond the int range fit; unset strings stay null.
     */
    public static final class JsAppInfoParams extends ResponseItem {
        public String appName;
        public String packageName;
        public String version;
        public int versionCode;
        public long packageSize;
        public String md5;
        public String url;
        public String icon;
        public String extra;
    }

    public static final class JsStatusParams extends ResponseItem {
        public double progress;
        public int status;
    }
}
