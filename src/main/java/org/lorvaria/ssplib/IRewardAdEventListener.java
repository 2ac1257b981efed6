package org.lorvaria.ssplib;

// Events of a reward video ad.
public interface IRewardAdEventListener {
    void onAdDisplay();

    void onAdClick();

    void onAdReward();

    void onAdClose();
}
