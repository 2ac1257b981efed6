/*
 * Declares only public fields for one feed page report: load, resource, render and convert
 * durations, ad count, error details and callback type, plus a list of per-material entries. Unset
 * numbers read as 0 and unset strings as null.
 */
package com.kwad.components.ad.feed.monitor;

import com.kwad.sdk.core.response.base.ResponseItem;

import java.util.List;

/**
 * Ad SDK data: the fields that {@code FeedPageInfoParser} reads and writes.
 */
public class FeedPageInfo extends ResponseItem {
    public int status;
    public int loadStatus;
    public int adNum;
    public int type;
    public long loadType;
    public long loadDataDuration;
    public long resourceLoadDuration;
    public int materialType;
    public String materialUrl;
    public long renderDuration;
    public int renderType;
    public int expectedRenderType;
    public long convertDuration;
    public int errorCode;
    public String errorMsg;
    public String extMsg;
    public String abParams;
    public int callbackType;
    /**
     * Stays null until set; each entry holds one material's type, URL and creative id.
     */
    public List<MaterialInfo> materialInfoList;

    public static final class MaterialInfo extends ResponseItem {
        public int materialType;
        public String materialUrl;
        public long creativeId;
    }
}
