package com.kwad.sdk.internal.api;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code SplashExtraDataJsonParser} reads and writes.
 */
public final class SplashExtraDataImpl extends ResponseItem {
    public boolean disableShake;
    public boolean disableRotate;
    public boolean disableSlide;
}
