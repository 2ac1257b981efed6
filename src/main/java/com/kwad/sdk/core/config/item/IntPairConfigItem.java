package com.kwad.sdk.core.config.item;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Holds the ad SDK data classes of this name.
 */
public final class IntPairConfigItem {
    public static final class ConfigIntPair extends ResponseItem {
        public int firstNumber;
        public int secondNumber;
    }
}
