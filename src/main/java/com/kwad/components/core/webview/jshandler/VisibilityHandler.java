package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Holds the ad SDK data classes of this name.
 */
public final class VisibilityHandler {
    public static final class Params extends ResponseItem {
        public int visibility;
    }
}
