/* Stand-in for the CSJ/GroMore ad SDK (com.bytedance.*, outside ad service, not rebuilt): no network; a load fills with a placeholder ad or fails, as ads.standin.AdStandIn says. */
package com.bytedance.sdk.openadsdk.mediation.ad;

/** Ids of a custom native layout's views. */
public final class MediationViewBinder {
    public int layoutId;
    public int titleId;
    public int descriptionTextId;
    public int callToActionId;
    public int iconImageId;
    public int mainImageId;
}
