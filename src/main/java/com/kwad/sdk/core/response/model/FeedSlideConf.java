package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code FeedSlideConfParser} reads and writes.
 */
public final class FeedSlideConf extends ResponseItem {
    public int maxRange;
    public int minRange;
}
