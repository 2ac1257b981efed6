package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Holds the ad SDK data classes of this name.
 */
public final class StateDataHandler {
    public static final class IntTripleInfo extends ResponseItem {
        public int value1;
        public int value2;
        public int value3;
    }

    public static final class VrStringInfo extends ResponseItem {
        public String vrString;
    }
}
