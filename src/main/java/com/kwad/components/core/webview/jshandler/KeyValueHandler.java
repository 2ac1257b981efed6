package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Holds the ad SDK data classes of this name.
 */
public final class KeyValueHandler {
    public static final class KeyValue extends ResponseItem {
        public String key;
        public String value;
    }
}
