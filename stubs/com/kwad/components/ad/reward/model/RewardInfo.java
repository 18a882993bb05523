// Stand-in for the bundled ad SDK's RewardInfo model: the fields its JSON parsers read and write.
package com.kwad.components.ad.reward.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class RewardInfo extends JsonResponseItem {
    public long rewardTime;
    public int rewardCount;
    public long duration;
    public int type;
    public long timestamp;
    public int count;
}
