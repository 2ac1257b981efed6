package com.kwad.components.core.webview.jshandler.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code PackageNameParser} reads and writes.
 */
public final class JsPackageInfo extends ResponseItem {
    public String packageName;
}
