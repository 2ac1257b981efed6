/*
 * Describes one main-thread block as durations, the current activity and process, and a list of
 * sampled stack entries; two nested types are declared beside it.
 */
package com.kwad.sdk.crash.online.monitor.block;

import com.kwad.sdk.core.response.base.ResponseItem;

import java.util.List;

/**
 * Ad SDK data: the fields that {@code BlockEventJsonParser} reads and writes.
 */
public class BlockEvent extends ResponseItem {
    public long blockDuration;
    public long blockTimeThreshold;
    public long blockLoopInterval;
    public long calcBlockOverhead;
    public String currentActivity;
    public String processName;
    /**
     * Holds BlockEventEntry objects, the nested type below, which declares no fields of its own.
     */
    public List<BlockEventEntry> stackTraceSample;

    /**
     * This nested BlockInfo is separate from the top-level BlockInfo class in the same package, so
     * code must write BlockEvent.BlockInfo to reach this one.
     */
    public static final class BlockInfo extends ResponseItem {
        public long firstTime;
        public int repeatCount;
        public boolean flag;
        public String stack;
        public long duration;
    }

    public static final class BlockEventEntry extends ResponseItem {
    }
}
