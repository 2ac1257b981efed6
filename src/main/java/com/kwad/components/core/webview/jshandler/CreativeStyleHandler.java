package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Holds the ad SDK data classes of this name.
 */
public final class CreativeStyleHandler {
    public static final class Params extends ResponseItem {
        public long creativeId;
        public int adStyle;
    }
}
