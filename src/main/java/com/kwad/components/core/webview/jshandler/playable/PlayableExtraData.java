package com.kwad.components.core.webview.jshandler.playable;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code PlayableExtraDataConverter} reads and writes.
 */
public final class PlayableExtraData extends ResponseItem {
    public String playableExtraData;
}
