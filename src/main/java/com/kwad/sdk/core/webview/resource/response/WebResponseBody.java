package com.kwad.sdk.core.webview.resource.response;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data.
 */
public final class WebResponseBody extends ResponseItem {
}
