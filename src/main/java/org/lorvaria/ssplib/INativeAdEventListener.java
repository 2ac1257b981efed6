package org.lorvaria.ssplib;

// Events of a native ad that a MediaView shows.
public interface INativeAdEventListener {
    void onClick();
}
