package com.kwad.components.ad.reward.check;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code RewardCheckMonitorInfoJsonParser} reads and writes.
 */
public final class RewardCheckMonitorInfo extends ResponseItem {
    public int checkType;
    public int requestStatus;
    public int code;
    public String errorMsg;
    public long creativeId;
    public long dataLoadInterval;
    public long posId;
    public int enviType;
}
