/*
 * Describes one record of app, device and network values, kept as plain public fields on the
 * nested AppInfo type. The outer class holds no state and serves only as a container for that
 * type.
 */
package com.kwad.sdk.core.webview.jsapi;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Holds the ad SDK data classes of this name.
 */
public final class JsAppInfoHolder {
    /**
     * No field is given a value here, so an unset int reads 0, an unset boolean reads false and an
     * unset String reads null until something fills it.
     */
    public static final class AppInfo extends ResponseItem {
        public String imei;
        public int sdkType;
        public String sdkVersion;
        public String deviceSig;
        /**
         * Screen sizes are stored as whole ints, so any fractional size must be rounded before it
         * is set.
         */
        public int screenWidth;
        public int screenHeight;
        public String appVersion;
        public String appName;
        public String appId;
        public String appPackage;
        public String manufacturer;
        public String brand;
        public String language;
        public String locale;
        public String model;
        public String networkType;
        public int networkStrength;
        public String carrier;
        public int cpuCount;
        public String ramInfo;
        public String romInfo;
        public String androidId;
        public boolean rooted;
        public int batteryLevel;
        public int storageTotal;
        public String appUid;
        public String kernelVersion;
        public String oaid;
        public String pluginVersion;
        public int orientation;
        public int dpi;
        public String userAgent;
    }
}
