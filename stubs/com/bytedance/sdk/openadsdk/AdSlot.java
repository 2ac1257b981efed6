/* Stand-in for the CSJ/GroMore ad SDK (com.bytedance.*, outside ad service, not rebuilt): no network; a load fills with a placeholder ad or fails, as ads.standin.AdStandIn says. */
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public final class AdSlot {
    public final String codeId;
    public final int width;
    public final int height;
    public final int adCount;
    public final MediationAdSlot mediationAdSlot;

    AdSlot(Builder b) {
        codeId = b.codeId;
        width = b.width;
        height = b.height;
        adCount = b.adCount;
        mediationAdSlot = b.mediationAdSlot;
    }

    public String getCodeId() {
        return codeId;
    }

    public static final class Builder {
        String codeId;
        int width;
        int height;
        int adCount = 1;
        MediationAdSlot mediationAdSlot;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setAdCount(int count) {
            this.adCount = count;
            return this;
        }

        public Builder setMediationAdSlot(MediationAdSlot slot) {
            this.mediationAdSlot = slot;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
