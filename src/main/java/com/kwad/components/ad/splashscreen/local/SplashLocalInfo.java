package com.kwad.components.ad.splashscreen.local;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code LocalSplashJsonParser} reads and writes.
 */
public final class SplashLocalInfo extends ResponseItem {
    public long timestamp;
    public int count;
}
