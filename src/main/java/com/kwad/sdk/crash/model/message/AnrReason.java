package com.kwad.sdk.crash.model.message;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code AnrReasonJsonParser} reads and writes.
 */
public final class AnrReason extends ResponseItem {
    public String mTag;
    public String mShortMsg;
    public String mLongMsg;
}
