package com.kwad.sdk.sdkinfo.model;

import com.kwad.sdk.core.response.base.ResponseItem;

import java.util.List;

/**
 * Ad SDK data: the fields that {@code AdBatchInfoJsonParser} reads and writes.
 */
public final class AdBatchInfo extends ResponseItem {
    public List<AdSdkInfo> adSdkInfoList;
}
