package com.kwad.sdk.crash.online.monitor.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data.
 */
public final class CrashMonitorInfo extends ResponseItem {
}
