package com.kwad.sdk.crash.online.monitor.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code MonitorInfoParser} reads and writes.
 */
public final class MonitorEntry extends ResponseItem {
    public String appId;
    public String appName;
    public String sdkVersion;
    public String deviceId;
    public String osVersion;
    public String deviceModel;
    public String deviceBrand;
}
