package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Holds the ad SDK data classes of this name.
 */
public final class WebCardRegisterLiveShopListener {
    public static final class AdLiveItemShopInfo extends ResponseItem {
        public int status;
        public String title;
        public String url;
        public String price;
    }
}
