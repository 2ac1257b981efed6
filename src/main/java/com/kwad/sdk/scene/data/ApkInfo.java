package com.kwad.sdk.scene.data;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data.
 */
public final class ApkInfo extends ResponseItem {
}
