package com.kwad.sdk.crash.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code CrashInfoJsonParser} reads and writes.
 */
public final class CrashInfo extends ResponseItem {
    public int crashType;
    public String crashReason;
    public int errorCode;
    public String threadName;
    public String fileName;
    public String version;
    public String cpuAbi;
    public String deviceModel;
}
