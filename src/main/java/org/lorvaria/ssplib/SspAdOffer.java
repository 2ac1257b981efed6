package org.lorvaria.ssplib;

import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One ad offer of the ad server, as SspJson reads it: the video and its sizes, the cover images,
 * the app it advertises, and the tracking URLs of each event. Tracking URLs may hold macros
 * (such as __TS__) that are filled with the values of the event when they are sent.
 */
public final class SspAdOffer {
    private String adPlacementId;
    private String adMainImageUrl;
    private int videoWidth;
    private int videoHeight;
    private String videoCoverImageUrl;
    private String video_endcover;
    private String appName;
    private String appIconUrl;
    private String appVer;
    private String advertiserName;
    private String permissionListURL;
    private String privacyURL;
    private String downloadUrl;
    private String landingUrl;
    private List<String> adTrackUrlsImpression;
    private List<String> adTrackUrlsClick;
    private List<String> urlVTPlayStart;
    private List<String> urlVTPlayOneQuarter;
    private List<String> urlVTPlayHalf;
    private List<String> urlVTPlayThreeQuarter;
    private List<String> urlVTPlayComplete;
    private List<String> urlVTPause;
    transient SspAdConstants.AD_TYPE adType;
    private transient final Map<String, String> macros = new HashMap<>();
    private transient boolean clicked;
    transient boolean impressioned;

    public String getAdPlacementId() {
        return adPlacementId;
    }

    public String getAdMainImageUrl() {
        return adMainImageUrl;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public String getVideoCoverImageUrl() {
        return videoCoverImageUrl;
    }

    public final String getVideo_endcover$ssplib_1_6_6_glide4xRelease() {
        return video_endcover;
    }

    public final String getAppName$ssplib_1_6_6_glide4xRelease() {
        return appName;
    }

    public final String getAppIconUrl$ssplib_1_6_6_glide4xRelease() {
        return appIconUrl;
    }

    public final String getAppVer$ssplib_1_6_6_glide4xRelease() {
        return appVer;
    }

    public final String getAdvertiserName$ssplib_1_6_6_glide4xRelease() {
        return advertiserName;
    }

    public final String getPermissionListURL$ssplib_1_6_6_glide4xRelease() {
        return permissionListURL;
    }

    public final String getPrivacyURL$ssplib_1_6_6_glide4xRelease() {
        return privacyURL;
    }

    public final String getDownloadUrl() {
        return downloadUrl;
    }

    public final String getLandingUrl() {
        return landingUrl;
    }

    public final List<String> getAdTrackUrlsImpression() {
        return adTrackUrlsImpression;
    }

    public final List<String> getUrlVTPlayStart$ssplib_1_6_6_glide4xRelease() {
        return urlVTPlayStart;
    }

    public final List<String> getUrlVTPlayOneQuarter$ssplib_1_6_6_glide4xRelease() {
        return urlVTPlayOneQuarter;
    }

    public final List<String> getUrlVTPlayHalf$ssplib_1_6_6_glide4xRelease() {
        return urlVTPlayHalf;
    }

    public final List<String> getUrlVTPlayThreeQuarter$ssplib_1_6_6_glide4xRelease() {
        return urlVTPlayThreeQuarter;
    }

    public final List<String> getUrlVTPlayComplete$ssplib_1_6_6_glide4xRelease() {
        return urlVTPlayComplete;
    }

    public final List<String> getUrlVTPause$ssplib_1_6_6_glide4xRelease() {
        return urlVTPause;
    }

    public final void setUrlMacroMap(String key, String value) {
        macros.put(key, value);
    }

    public final void setMacroVideo(String timeStamp, String ip, String playSeconds) {
        macros.put("__TS__", timeStamp);
        macros.put("__IP__", ip);
        macros.put("__VIDEO_TIME__", playSeconds);
    }

    public final void setMacroTouchDownEvent(String x, String y, String rawX, String rawY) {
        macros.put("__DOWN_X__", x);
        macros.put("__DOWN_Y__", y);
        macros.put("__DOWN_RAW_X__", rawX);
        macros.put("__DOWN_RAW_Y__", rawY);
    }

    public final void setMacroTouchUpEvent(String x, String y, String rawX, String rawY) {
        macros.put("__UP_X__", x);
        macros.put("__UP_Y__", y);
        macros.put("__UP_RAW_X__", rawX);
        macros.put("__UP_RAW_Y__", rawY);
    }

    // The tracking URL with each macro that it holds replaced by its value.
    final String fillMacros(String url) {
        for (Map.Entry<String, String> macro : macros.entrySet()) {
            if (!macro.getKey().isEmpty() && macro.getValue() != null) {
                url = url.replace(macro.getKey(), macro.getValue());
            }
        }
        return url;
    }

    // Marks when the video began, for the macros of the tracking URLs sent after it.
    public final void onVideoStart$ssplib_1_6_6_glide4xRelease(String scene) {
        macros.put("__VIDEO_START_TS__", String.valueOf(System.currentTimeMillis()));
    }

    /** Counts the first click only: sends the click tracking and answers true once. */
    public final boolean setClicked() {
        if (clicked) {
            return false;
        }
        clicked = true;
        SspAdTrack.INSTANCE.doTrackClick(this, adTrackUrlsClick);
        return true;
    }

    /**
     * Runs the impression report for the view that shows the offer (now, or after the view's next
     * layout when delayed); the impression counts once it is sent (SspAdTrack), and the answer is
     * true when this call sent it.
     */
    public final boolean setImpressioned(View adView, boolean delayed) {
        if (impressioned) {
            return false;
        }
        ImpressionRunnable report = new ImpressionRunnable(this, adView instanceof ViewGroup ? (ViewGroup) adView : null);
        if (delayed) {
            adView.post(report);
        } else {
            report.run();
        }
        return impressioned;
    }
}
