package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Holds the ad SDK data classes of this name.
 */
public final class JsApiTypes {
    public static final class AppInfoParam extends ResponseItem {
        public String appName;
        public String packageName;
    }

    public static final class ProgressStatusParam extends ResponseItem {
        public int status;
        public int progress;
    }
}
