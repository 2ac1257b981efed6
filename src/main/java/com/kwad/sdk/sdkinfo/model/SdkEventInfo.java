package com.kwad.sdk.sdkinfo.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code SdkEventInfoJson} reads and writes.
 */
public final class SdkEventInfo extends ResponseItem {
    public int eventCode;
    public String eventName;
    public String eventId;
    public String eventParam;
    public String eventTag;
    public String eventMessage;
}
