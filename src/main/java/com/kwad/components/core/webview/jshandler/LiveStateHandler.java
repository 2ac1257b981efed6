/*
 * Nests one holder of live-stream figures, with public fields only.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Holds the ad SDK data classes of this name.
 */
public final class LiveStateHandler {
    /**
     * Each user count exists as an int and as a separate String; nothing here keeps the two in
     * step.
     */
    public static final class LiveState extends ResponseItem {
        public int status;
        public long totalWatchingDuration;
        public int watchingUserCount;
        public String displayWatchingUserCount;
        public long liveDuration;
        public int likeUserCount;
        public String displayLikeUserCount;
    }
}
