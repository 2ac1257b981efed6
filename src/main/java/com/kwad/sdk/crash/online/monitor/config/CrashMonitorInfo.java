package com.kwad.sdk.crash.online.monitor.config;

import com.kwad.sdk.core.response.base.ResponseItem;

import java.util.List;

/**
 * Ad SDK data: the fields that {@code MonitorConfigJsonParser} reads and writes.
 */
public final class CrashMonitorInfo extends ResponseItem {
    public List<String> firstStringList;
    public List<String> secondStringList;
    public List<String> thirdStringList;
    public List<String> fourthStringList;
    public List<MonitorEntry> entries;
    public int firstIntValue;
    public int secondIntValue;
    public double decimalValue;
    public int extraIntValue;
}
