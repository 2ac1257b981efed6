package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code WebCloseStatusJsonParser} reads and writes.
 */
public final class WebCloseStatus extends ResponseItem {
    public boolean interactSuccess;
    public int closeType;
}
