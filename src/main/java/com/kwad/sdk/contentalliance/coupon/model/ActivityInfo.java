package com.kwad.sdk.contentalliance.coupon.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code ActivityInfoJsonParser} reads and writes.
 */
public final class ActivityInfo extends ResponseItem {
    public int actTypeId;
    public int sceneTypeId;
}
