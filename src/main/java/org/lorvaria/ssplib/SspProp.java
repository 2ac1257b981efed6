package org.lorvaria.ssplib;

import java.util.Arrays;

/** The ad player's remote settings; both are empty until the app sets them. */
public final class SspProp {
    public static final SspProp INSTANCE = new SspProp();

    // Placement ids (comma-separated) whose reward video counts a tap on the video as a click.
    public String rewardClickTrackWithVideo = "";
    // "placementId:millis" pairs (comma-separated): how long a media view plays before its impression.
    public String getMediaViewStartPlayImpressTimeWithId = "";

    private SspProp() {
    }

    public final boolean isRewardClickTrackWithVideo(String placementId) {
        return placementId != null && Arrays.asList(rewardClickTrackWithVideo.split(",")).contains(placementId);
    }

    public final String getGetMediaViewStartPlayImpressTimeWithId() {
        return getMediaViewStartPlayImpressTimeWithId;
    }
}
