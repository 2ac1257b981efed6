package com.kwad.sdk.crash;

import com.kwad.sdk.core.response.base.ResponseItem;

import java.util.List;

/**
 * Ad SDK data: the fields that {@code CrashConfigParser} reads and writes.
 */
public final class CrashConfig extends ResponseItem {
    public List<String> whitelist;
    public List<String> blacklist;
    public List<String> ignoreList;
    public double sampleRate;
}
