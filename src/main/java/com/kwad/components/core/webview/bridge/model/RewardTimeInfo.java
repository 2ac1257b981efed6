package com.kwad.components.core.webview.bridge.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code RewardTimeJsonParser} reads and writes.
 */
public final class RewardTimeInfo extends ResponseItem {
    public int rewardTime;
}
