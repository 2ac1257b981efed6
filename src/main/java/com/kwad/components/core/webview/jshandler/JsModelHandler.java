package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.ResponseItem;
import com.kwad.sdk.core.webview.data.card.CardDetail;

/**
 * Holds the ad SDK data classes of this name.
 */
public final class JsModelHandler {
    public static final class JsHandlerModel extends ResponseItem {
        public boolean enabled;
        public String text;
        public int delaySeconds;
        public CardDetail cardDetail;
    }
}
