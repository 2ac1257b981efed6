package com.kwad.sdk.sdkinfo.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code AdSdkInfoJsonParser} reads and writes.
 */
public final class AdSdkInfo extends ResponseItem {
    public String sdkVersion;
    public long startTime;
    public long endTime;
    public long duration;
    public String sdkType;
    public String sdkName;
    public String sdkPackage;
}
