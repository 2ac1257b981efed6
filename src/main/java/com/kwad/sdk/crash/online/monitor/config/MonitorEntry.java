package com.kwad.sdk.crash.online.monitor.config;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data.
 */
public final class MonitorEntry extends ResponseItem {
}
