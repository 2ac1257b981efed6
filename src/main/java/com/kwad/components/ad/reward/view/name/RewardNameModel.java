package com.kwad.components.ad.reward.view.name;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code RewardNameJsonParser} reads and writes.
 */
public final class RewardNameModel extends ResponseItem {
    public String name;
}
