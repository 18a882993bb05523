// Stand-in for the Pangle (CSJ) ad SDK class of this name: no ad service is reached; a load answers one plain ad built from the request.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public class AdSlot {
    String codeId;
    int adCount = 1;
    int width;
    int height;
    float expressWidth;
    float expressHeight;
    TTAdLoadType loadType;
    MediationAdSlot mediationAdSlot;

    public String getCodeId() {
        return codeId;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) { slot.codeId = codeId; return this; }
        public Builder setAdCount(int count) { slot.adCount = count; return this; }
        /**
         * Ignored in this stub, like the other setters that return without storing anything;
         * Pangle's AdSlot keeps the value for the request.
         */
        public Builder setSupportDeepLink(boolean support) { return this; }
        public Builder setImageAcceptedSize(int width, int height) { slot.width = width; slot.height = height; return this; }
        public Builder setExpressViewAcceptedSize(float width, float height) { slot.expressWidth = width; slot.expressHeight = height; return this; }
        public Builder setPrimeRit(String primeRit) { return this; }
        public Builder setAdLoadType(TTAdLoadType type) { slot.loadType = type; return this; }
        public Builder setUserID(String userId) { return this; }
        public Builder setMediaExtra(String mediaExtra) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        public Builder setAdloadSeq(Integer seq) { return this; }
        public Builder setMediationAdSlot(MediationAdSlot mediationAdSlot) { slot.mediationAdSlot = mediationAdSlot; return this; }
        public AdSlot build() { return slot; }
    }
}
