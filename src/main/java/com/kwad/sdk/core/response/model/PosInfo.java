package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code PosInfoJsonParser} reads and writes.
 */
public final class PosInfo extends ResponseItem {
    public long posId;
    public int intValue1;
    public boolean boolValue;
    public long longValue;
    public int intValue2;
    public int intValue3;
}
