package com.kwad.sdk.core.webview.card.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data.
 */
public final class WebViewRect extends ResponseItem {
}
