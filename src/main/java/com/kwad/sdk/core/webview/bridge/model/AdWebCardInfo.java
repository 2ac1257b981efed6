package com.kwad.sdk.core.webview.bridge.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code AdWebCardParser} reads and writes.
 */
public final class AdWebCardInfo extends ResponseItem {
    public boolean showCard;
    public int cardType;
    public int position;
    public int templateId;
    public AdWebCardDetail detail;
    public boolean needClose;
    public long creativeId;
    public String webUrl;
    public int pageType;
    public int adStyle;
}
