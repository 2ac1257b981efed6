package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.ResponseItem;

import java.util.List;

/**
 * Ad SDK data: the fields that {@code HttpDnsInfoJsonParser} reads and writes.
 */
public class HttpDnsInfo extends ResponseItem {
    public List<IpInfo> recommendList;
    public List<IpInfo> backUpList;
    public List<IpInfo> otherList;

    public static final class IpInfo extends ResponseItem {
        public String ip;
        public int weight;
    }
}
