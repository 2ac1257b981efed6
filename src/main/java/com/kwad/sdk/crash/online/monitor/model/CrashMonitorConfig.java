package com.kwad.sdk.crash.online.monitor.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code CrashMonitorJsonParser} reads and writes.
 */
public final class CrashMonitorConfig extends ResponseItem {
    public CrashMonitorInfo monitorInfo;
}
