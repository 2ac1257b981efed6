package com.kwad.components.ad.splashscreen.local;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code SplashSkipJsonParser} reads and writes.
 */
public final class SplashSkipViewModel extends ResponseItem {
    public int skipSecond;
}
