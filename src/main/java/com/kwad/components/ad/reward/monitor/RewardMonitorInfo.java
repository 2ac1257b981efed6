/*
 * Declares only public fields for one reward ad monitoring entry: load status and ad count; data,
 * download, render and total durations; error details; video and material details; task type and
 * step; layout flags; and an intercept reason.
 */
package com.kwad.components.ad.reward.monitor;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code RewardMonitorJsonConverter} reads and writes.
 */
public final class RewardMonitorInfo extends ResponseItem {
    public int loadType;
    public int loadStatus;
    public int adCount;
    public long loadDataDuration;
    public long downloadDuration;
    public long totalDuration;
    public int downloadType;
    public long downloadSize;
    public int errorCode;
    public String errorMsg;
    public long creativeId;
    public String videoUrl;
    public long videoDuration;
    public long dataLoadInterval;
    public long dataDownloadInterval;
    public int adSceneType;
    public long renderDuration;
    public long currentDuration;
    public int pageStatus;
    public int rewardType;
    public int taskType;
    public int taskStep;
    public long posId;
    public int materialType;
    /**
     * Text here, unlike the numeric callback kinds in the other report types.
     */
    public String callbackType;
    /**
     * Both layout flags read as false when unset.
     */
    public boolean enableRewardLayoutOptimise;
    public boolean enableFullscreenLayoutOptimise;
    public int rewardTaskType;
    public String interceptReason;
}
