/*
 * Status response holding a code and type, nested splash and native-ad settings, and a list of
 * RequestItemInfo entries. Each nested class converts through its own registered parser, because
 * lookups use getClass().
 */
package com.kwad.sdk.core.request.model;

import com.kwad.sdk.core.response.base.ResponseItem;

import java.util.List;

/**
 * Ad SDK data: the fields that {@code StatusInfoJsonParser} reads and writes.
 */
public class StatusInfo extends ResponseItem {
    public int code;
    public int type;
    public SplashAdInfo splashAdInfo;
    public NativeAdRequestInfo nativeAdRequestInfo;
    public List<RequestItemInfo> requestItems;

    public static final class NativeAdRequestInfo extends ResponseItem {
        public NativeAdStyleControl nativeAdStyleControl;
    }

    public static final class NativeAdStyleControl extends ResponseItem {
        public boolean enableShake;
    }

    public static final class SplashAdInfo extends ResponseItem {
        public int dailyShowCount;
        public SplashStyleControl splashStyleControl;
    }

    public static final class SplashStyleControl extends ResponseItem {
        /**
         * Splash flags are phrased as disable switches while NativeAdStyleControl uses
         * enableShake, so true means opposite things in the two places.
         */
        public boolean disableShake;
        public boolean disableRotate;
        public boolean disableSlide;
    }
}
