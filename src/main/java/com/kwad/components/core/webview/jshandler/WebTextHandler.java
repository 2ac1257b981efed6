package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Holds the ad SDK data classes of this name.
 */
public final class WebTextHandler {
    public static final class WebTextHolder extends ResponseItem {
        public String text;
    }
}
