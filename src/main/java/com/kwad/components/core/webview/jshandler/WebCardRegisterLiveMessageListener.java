/*
 * Nests a list holder whose items are a second nested holder of name and content text.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.ResponseItem;

import java.util.List;

/**
 * Holds the ad SDK data classes of this name.
 */
public final class WebCardRegisterLiveMessageListener {
    public static class AdLiveMessageInfoList extends ResponseItem {
        /**
         * Stays null until assigned, so code that iterates it must handle that case.
         */
        public List<AdLiveMessageInfoList.AdLiveMessageItemInfo> adLiveMessageInfos;

        public static final class AdLiveMessageItemInfo extends ResponseItem {
            public String userName;
            public String content;
        }
    }
}
