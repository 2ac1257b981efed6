package com.kwad.components.ad.reward.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Holds the ad SDK data classes of this name.
 */
public final class RewardConfig {
    public static final class RewardTextInfo extends ResponseItem {
        public String text1;
        public String text2;
        public String text3;
    }
}
