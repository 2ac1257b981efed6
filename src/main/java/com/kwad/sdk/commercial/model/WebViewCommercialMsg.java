package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.base.ResponseItem;

import org.json.JSONObject;

/**
 * Ad SDK data: the fields that {@code WebViewCommercialMsgJsonParser} reads and writes.
 */
public final class WebViewCommercialMsg extends ResponseItem {
    public String category;
    public String tag;
    public String primaryKey;
    public JSONObject msg;
    public JSONObject extraParam;
    public String eventId;
    public double rate;
    public String suffixRatio;
}
