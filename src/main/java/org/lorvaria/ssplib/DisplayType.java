package org.lorvaria.ssplib;

// When a MediaView starts its video: on Wi-Fi only, or at once.
public enum DisplayType {
    WIFI_AUTO_DISPLAY,
    AUTO_DISPLAY
}
