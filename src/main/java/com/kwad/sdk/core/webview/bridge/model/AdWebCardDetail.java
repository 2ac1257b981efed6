package com.kwad.sdk.core.webview.bridge.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data.
 */
public final class AdWebCardDetail extends ResponseItem {
}
