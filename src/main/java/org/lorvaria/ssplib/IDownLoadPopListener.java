package org.lorvaria.ssplib;

// The buttons of the download double-check pop-up.
public interface IDownLoadPopListener {
    void onAdClick();

    void onAdClose();
}
