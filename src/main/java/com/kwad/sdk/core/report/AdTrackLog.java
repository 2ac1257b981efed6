/*
 * Flat record of template and scene ids, int switches and layout measurements for reward-style
 * ads. It is converted to and from JSON through the parser that ResponseItem finds for this class.
 */
package com.kwad.sdk.core.report;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code AdTrackLogConverter} reads and writes.
 */
public final class AdTrackLog extends ResponseItem {
    public String templateId;
    public String sceneId;
    public int preLandingPageSwitch;
    public int preLandingPageShowType;
    public int adLiveSwitch;
    public int adTkLiveSwitch;
    public int adLiveComponentReady;
    public int serverCheckSwitch;
    public int rewardAdvanceSwitch;
    public int rewardSkipShowTime;
    public int isPlugin;
    public String apiSdkVersion;
    public int rewardDetailStatusBarHeight;
    public int rewardDetailCallPositionY;
    public int screenOrientation;
}
