package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Holds the ad SDK data classes of this name.
 */
public final class TypeHandler {
    public static final class Args extends ResponseItem {
        public int type;
        public int subType;
    }
}
