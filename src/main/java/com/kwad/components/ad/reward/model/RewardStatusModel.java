package com.kwad.components.ad.reward.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Holds the ad SDK data classes of this name.
 */
public final class RewardStatusModel {
    public static final class RewardStatusInfo extends ResponseItem {
        public int status;
    }
}
