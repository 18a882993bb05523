// Stand-in for the bundled ad SDK's RewardInfoModel model: the fields its JSON parsers read and write.
package com.kwad.components.ad.reward.status;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class RewardInfoModel extends JsonResponseItem {
    public int status;
    public int subStatus;
}
