/*
 * An outer class with no fields or methods that only groups two nested data holders. Both hold
 * couponOpenConfig and couponInfoConfig as TemplateConfig, and CouponActiveConfig adds counts,
 * titles and an ActivityInfo.
 */
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Holds the ad SDK data classes of this name.
 */
public final class SdkConfigData {
    public static final class CouponActiveConfig extends ResponseItem {
        public int popUpShowTimeSeconds;
        public String title;
        public String secondTitle;
        public String bottomTitle;
        public int videoThreshold;
        public int videoSeconds;
        public TemplateConfig couponOpenConfig;
        public TemplateConfig couponInfoConfig;
        public ActivityInfo activityInfo;
    }

    public static final class TemplateConfigMap extends ResponseItem {
        public TemplateConfig couponOpenConfig;
        public TemplateConfig couponInfoConfig;
    }
}
