package com.kwad.sdk.core.webview.handler;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Holds the ad SDK data classes of this name.
 */
public final class RequestHandler {
    public static final class WebViewRequestData extends ResponseItem {
        public String url;
        public String method;
        public String params;
    }
}
