package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Holds the ad SDK data classes of this name.
 */
public final class JsIdStatusHandler {
    public static final class JsIdStatusParams extends ResponseItem {
        public int id;
        public int status;
    }
}
