/*
 * Declares only public fields for one interstitial report: load, render, download and play
 * timings, material and video details, error code and message, and action, callback and click
 * kinds. Unset numbers read as 0 and unset strings as null.
 */
package com.kwad.components.ad.interstitial.report;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code InterstitialReportInfoJson} reads and writes.
 */
public final class InterstitialReportInfo extends ResponseItem {
    public int status;
    public int type;
    public long loadDataTime;
    public long renderDuration;
    public int renderType;
    public int expectedRenderType;
    public int materialType;
    public long downloadDuration;
    public int downloadType;
    public long downloadSize;
    public int errorCode;
    public String errorMsg;
    public long creativeId;
    public String videoUrl;
    public long videoDuration;
    public long playStartedDuration;
    public String abParams;
    public long actionType;
    public long callbackType;
    public long clickSceneType;
    public long itemClickType;
}
