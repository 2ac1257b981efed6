package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Holds the ad SDK data classes of this name.
 */
public final class CodeResultHandler {
    public static final class CodeData extends ResponseItem {
        public int code;
    }
}
