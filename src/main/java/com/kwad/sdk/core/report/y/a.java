package com.kwad.sdk.core.report.y;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data.
 */
public final class a extends ResponseItem {
}
