package com.kwad.sdk.core.config.item;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Holds the ad SDK data classes of this name.
 */
public final class StringPairConfigItem {
    public static final class ConfigStringPair extends ResponseItem {
        public String firstText;
        public String secondText;
    }
}
