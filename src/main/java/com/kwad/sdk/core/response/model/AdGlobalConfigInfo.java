/*
 * Global ad configuration: a page type number, nested swipe, countdown, idle-time and mute options
 * for aggregation scenes, and a video pre-cache config. Each nested part converts through its own
 * registered parser.
 */
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code AdGlobalConfigJsonParser} reads and writes.
 */
public class AdGlobalConfigInfo extends ResponseItem {
    public int neoPageType;
    public NeoScanAggregationSceneInfo neoScanAggregationSceneInfo;
    public AdVideoPreCacheConfig adVideoPreCacheConfig;

    public static final class NeoScanAggregationSceneInfo extends ResponseItem {
        public boolean neoCountDownNeedSwipeTrigger;
        public int neoCountDownTime;
        public boolean noActionStopCountDown;
        public int noActionTime;
        public boolean guidSwipezShowMore;
        public boolean mute;
    }
}
