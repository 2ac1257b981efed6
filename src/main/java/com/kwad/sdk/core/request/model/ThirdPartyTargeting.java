package com.kwad.sdk.core.request.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code ThirdPartyTargetingParser} reads and writes.
 */
public final class ThirdPartyTargeting extends ResponseItem {
    public String thirdUserId;
    public String thirdUserName;
    public int thirdAge;
    public int thirdGender;
    public String thirdInterest;
}
