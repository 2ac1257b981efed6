package com.kwad.sdk.internal.api;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code AdLabelParser} reads and writes.
 */
public final class AdLabelImpl extends ResponseItem {
    public int thirdAge;
    public int thirdGender;
    public String thirdInterest;
    public String prevTitle;
    public String postTitle;
    public String historyTitle;
    public String channel;
    public long cpmBidFloor;
}
