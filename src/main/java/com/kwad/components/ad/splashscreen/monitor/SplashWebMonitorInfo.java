package com.kwad.components.ad.splashscreen.monitor;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code SplashWebMonitorJsonParser} reads and writes.
 */
public final class SplashWebMonitorInfo extends ResponseItem {
    public String event;
    public int status;
    public String url;
    public String sceneId;
    public long durationMs;
    public int timeType;
    public String errorMsg;
}
