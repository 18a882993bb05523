// Stand-in for the bundled ad SDK's RewardInfoModel model: the fields its JSON parsers read and write, and the members the rest of the SDK calls.
package com.kwad.components.ad.reward.status;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class RewardInfoModel extends com.kwad.sdk.core.response.json.JsonResponseItem {
    public int status;
    public int subStatus;
    public static final int STATUS_NONE = 0;
    public static final int STATUS_VERIFIED = 1;
    public int type;
    public int statusCode;
    public RewardInfoModel() {
    }
    public RewardInfoModel(int type) {
        this.type = type;
    }
    public int getType() { return type; }
    public void setStatus(int statusCode) { this.statusCode = statusCode; }
    public int getRewardStatus() { return statusCode; }
    public String describe() { return "type=" + type + ", status=" + statusCode; }
}
