package com.kwad.sdk.crash.online.monitor.block;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code BlockInfoJsonParser} reads and writes.
 */
public final class BlockInfo extends ResponseItem {
    public String message;
    public String errorMsg;
    public boolean firstFlag;
    public boolean secondFlag;
}
