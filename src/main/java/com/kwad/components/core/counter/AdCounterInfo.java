package com.kwad.components.core.counter;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code AdCounterJsonParser} reads and writes.
 */
public final class AdCounterInfo extends ResponseItem {
    public int count;
    public long time;
}
