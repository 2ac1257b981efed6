package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Holds the ad SDK data classes of this name.
 */
public final class WebStatusHandler {
    public static final class WebStatusHolder extends ResponseItem {
        public int status;
    }
}
