/* Stand-in for the CSJ/GroMore ad SDK (com.bytedance.*, outside ad service, not rebuilt): no network; a load fills with a placeholder ad or fails, as ads.standin.AdStandIn says. */
package com.bytedance.sdk.openadsdk;

/** App information of a download ad; the placeholder ad has none. */
public final class ComplianceInfo {
}
