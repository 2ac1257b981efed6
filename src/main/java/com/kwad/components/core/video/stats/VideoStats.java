/*
 * Groups two entry types about ad video playback: one for the play outcome with a code and
 * message, one for timing with first-frame and block figures.
 */
package com.kwad.components.core.video.stats;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Holds the ad SDK data classes of this name.
 */
public final class VideoStats {
    public static final class VideoPlayResult extends ResponseItem {
        public int code;
        public String msg;
        public String videoUrl;
        public long llsid;
        public long creativeId;
        public long posId;
        public String extraData;
    }

    /**
     * Repeats the URL and id fields of the result type but is a separate type, so neither can
     * stand in for the other.
     */
    public static final class VideoPlayStat extends ResponseItem {
        public long firstFrameTime;
        public long blockTime;
        public long videoDuration;
        public int blockCount;
        public String videoUrl;
        public long llsid;
        public long creativeId;
        public long posId;
        public String extraData;
    }
}
