package com.kwad.components.ad.reward.monitor;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code RewardWebViewInfoJson} reads and writes.
 */
public final class RewardWebViewInfo extends ResponseItem {
    public String event;
    public int status;
    public String url;
    public String source;
    public String sceneId;
    public String pageType;
    public long durationMs;
    public int timeType;
}
