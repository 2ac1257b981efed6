/* Stand-in for the CSJ/GroMore ad SDK (com.bytedance.*, outside ad service, not rebuilt): no network; a load fills with a placeholder ad or fails, as ads.standin.AdStandIn says. */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    void showDislikeDialog();

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
