package org.lorvaria.ssplib;

public final class SspAdConstants {

    private SspAdConstants() {
    }

    // The kinds of ad that this player shows.
    public enum AD_TYPE {
        REWARD_VIDEO,
        INTERSTITIAL,
        NATIVE
    }
}
