package com.kwad.components.core.webview.bridge.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code ApkInfoJsonParser} reads and writes.
 */
public final class WebViewApkInfo extends ResponseItem {
    public String url;
    public String packageName;
}
