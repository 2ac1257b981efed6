package com.kwad.sdk.core.scene;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code URLPackageConverter} reads and writes.
 */
public final class URLPackage extends ResponseItem {
    public int page;
    public String identity;
}
