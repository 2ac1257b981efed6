package com.kwad.components.ad.feed.monitor;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code FeedWebViewInfoParser} reads and writes.
 */
public final class FeedWebViewInfo extends ResponseItem {
    public String event;
    public String url;
    public String sceneId;
    public long durationMs;
    public int timeType;
}
