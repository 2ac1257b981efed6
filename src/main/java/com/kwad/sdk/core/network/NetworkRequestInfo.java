package com.kwad.sdk.core.network;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code NetworkRequestInfoParser} reads and writes.
 */
public final class NetworkRequestInfo extends ResponseItem {
    public String url;
    public String host;
    public int httpCode;
    public String errorMsg;
    public String extraMsg;
    public int extraCode;
    public String extraData;
}
