package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Holds the ad SDK data classes of this name.
 */
public final class StringDataHandler {
    public static final class StringDataInfo extends ResponseItem {
        public String data;
    }
}
