// Stand-in for the bundled ad SDK's RewardFraudVerifyRespInfo class holding the models: the fields its JSON parsers read and write, and the members the rest of the SDK calls.
package com.kwad.components.ad.reward.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class RewardFraudVerifyRespInfo {
    public static class FraudDataInfo extends JsonResponseItem {
        public boolean fraud;
        public int code;
        public boolean isFraud() { return fraud; }
        public int getCode() { return code; }
    }
}
