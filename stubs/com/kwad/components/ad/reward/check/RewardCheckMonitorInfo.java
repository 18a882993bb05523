// Stand-in for the bundled ad SDK's RewardCheckMonitorInfo model: the fields its JSON parsers read and write.
package com.kwad.components.ad.reward.check;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class RewardCheckMonitorInfo extends JsonResponseItem {
    public int checkType;
    public int requestStatus;
    public int code;
    public long creativeId;
    public long dataLoadInterval;
    public long posId;
    public int enviType;
}
