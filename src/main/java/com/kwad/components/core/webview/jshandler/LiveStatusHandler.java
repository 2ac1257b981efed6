package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Holds the ad SDK data classes of this name.
 */
public final class LiveStatusHandler {
    public static final class LiveStatusInfo extends ResponseItem {
        public int showLiveStatus;
        public int showLiveStyle;
    }
}
