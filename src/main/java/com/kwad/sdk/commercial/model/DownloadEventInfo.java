package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code DownloadEventInfoJsonParser} reads and writes.
 */
public final class DownloadEventInfo extends ResponseItem {
    public int status;
    public String url;
    public String fileName;
    public String downloadId;
    public String filePath;
    public String packageName;
    public long startTime;
    public long downloadTime;
    public long fileSize;
    public int retryCount;
    public int downloadType;
    public int errorCode;
    public String errorMsg;
}
