/*
 * Declares only public fields for one splash ad monitoring entry: load, check and show timings,
 * cache validity and size, creative and preload ids, interactive style choices, template, offline
 * and native load times, and action and callback kinds.
 */
package com.kwad.components.ad.splashscreen.monitor;

import com.kwad.sdk.core.response.base.ResponseItem;

import java.util.List;

/**
 * Ad SDK data: the fields that {@code SplashMonitorInfoParser} reads and writes.
 */
public final class SplashMonitorInfo extends ResponseItem {
    public int status;
    public int type;
    public String preloadId;
    public int errorCode;
    public String errorMsg;
    public int checkStatus;
    public long loadDataTime;
    public long beforeLoadDataTime;
    public long checkDataTime;
    public long loadAndCheckDataTime;
    public long costTime;
    /**
     * List fields such as this start as null, not empty, until set.
     */
    public List<String> ids;
    public int count;
    public long cacheValidTime;
    public long size;
    public String url;
    public long creativeId;
    public int materialType;
    public int totalCount;
    public List<String> creativeIds;
    public List<String> preloadIds;
    public long posId;
    public int viewSource;
    /**
     * Holds boxed Integer values, so entries may be null.
     */
    public List<Integer> elementTypes;
    public String interactiveStyle;
    public String interactivityDefaultStyle;
    public long showEndTime;
    /**
     * Flags read as false when unset.
     */
    public boolean isRotateComposeTimeout;
    public long tkDefaultTimeout;
    public int soSource;
    public long soLoadTime;
    public int offlineSource;
    public long offlineLoadTime;
    public long tkFileLoadTime;
    public long tkInitTime;
    public long tkRenderTime;
    public long nativeLoadTime;
    public boolean isWebTimeout;
    public long webLoadTime;
    public String templateId;
    public int templateVersionCode;
    public long tkTotalTime;
    public int actionType;
    public int callbackType;
    public long tkRenderType;
    public long loadProcessType;
}
