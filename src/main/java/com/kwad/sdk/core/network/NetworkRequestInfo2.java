/*
 * Records the timing of one network request as paired start and cost fields for each phase (DNS,
 * connect, send, waiting, response, parse, callback) plus a total. It also carries retry count,
 * host, status codes, size, error text and type flags. JSON conversion goes through ResponseItem's
 * registry lookup by exact class.
 */
package com.kwad.sdk.core.network;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code NetworkRequestJsonParser} reads and writes.
 */
public final class NetworkRequestInfo2 extends ResponseItem {
    public long requestStartTime;
    public long dnsStartTime;
    public long dnsCostTime;
    public int connectionReuse;
    public long connectStartTime;
    public long connectCostTime;
    public long sendStartTime;
    public long sendCostTime;
    public long waitingStartTime;
    public long waitingCostTime;
    public long responseStartTime;
    public long responseCostTime;
    public long parseStartTime;
    public long parseCostTime;
    public long callbackStartTime;
    public long callbackCostTime;
    public long totalCostTime;
    public int retryCount;
    public String requestHost;
    public int httpCode;
    public int result;
    public long responseSize;
    public String errorMessage;
    public int networkType;
    public int requestType;
    public int protocolVersion;
    public int cacheHit;
}
