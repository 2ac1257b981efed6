package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code VideoPlayerStatusJsonParser} reads and writes.
 */
public final class VideoPlayerStatus extends ResponseItem {
    public int mVideoPlayerType;
    public int mVideoPlayerBehavior;
}
