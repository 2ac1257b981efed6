package com.kwad.sdk.apk.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code ApkInfoParser} reads and writes.
 */
public final class ApkInfo extends ResponseItem {
    public String appName;
    public String appIconUrl;
    public String appDescription;
    public String packageUrl;
    public String version;
    public String md5;
    public int loadType;
    public int packageType;
    public boolean autoDownload;
}
