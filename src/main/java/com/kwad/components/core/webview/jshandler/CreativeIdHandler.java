package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Holds the ad SDK data classes of this name.
 */
public final class CreativeIdHandler {
    public static final class CreativeIdInfo extends ResponseItem {
        public long creativeId;
    }
}
