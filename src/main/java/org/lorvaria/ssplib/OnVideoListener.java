/*
 * Callbacks for a video's playback: start, pause, replay and end, taps, the quarter, half and
 * three-quarter marks, and muting.
 */
package org.lorvaria.ssplib;

// Playback events of the player's video views.
public interface OnVideoListener {
    void onVideoStart();

    void onVideoPause();

    void onVideoReplay();

    void onVideoComplete();

    void onVideoClick();

    void onVideoOneQuarter();

    void onVideoMiddle();

    void onVideoThreeQuarter();

    void onVideoMute();

    void onVideoUnMute();
}
