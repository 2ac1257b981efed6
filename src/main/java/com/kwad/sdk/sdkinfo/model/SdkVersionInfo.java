package com.kwad.sdk.sdkinfo.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code SdkVersionInfoJson} reads and writes.
 */
public final class SdkVersionInfo extends ResponseItem {
    public int sdkVersionCode;
    public String sdkVersion;
    public String sdkVersionTag;
}
