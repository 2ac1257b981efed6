/*
 * Holds a single nested data class and nothing else; the outer class only serves as a namespace,
 * and callers fill and read the holder through its public fields.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Holds the ad SDK data classes of this name.
 */
public final class AppInfoHandler {
    /**
     * Twelve String and nine int fields; any left unset stay null or 0.
     */
    public static final class AppInfoParams extends ResponseItem {
        public String stringValue1;
        public int intValue1;
        public String stringValue2;
        public int intValue2;
        public int intValue3;
        public String appVersion;
        public String appName;
        public String appId;
        public String stringValue3;
        public String stringValue4;
        public String model;
        public String stringValue5;
        public int intValue4;
        public String stringValue6;
        public int intValue5;
        public String stringValue7;
        public String stringValue8;
        public int intValue6;
        public int intValue7;
        public int intValue8;
        public int intValue9;
    }
}
