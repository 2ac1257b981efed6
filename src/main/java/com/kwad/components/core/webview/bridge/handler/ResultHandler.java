package com.kwad.components.core.webview.bridge.handler;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Holds the ad SDK data classes of this name.
 */
public final class ResultHandler {
    public static final class Result extends ResponseItem {
        public int status;
        public int errorCode;
        public String errorMsg;
    }
}
