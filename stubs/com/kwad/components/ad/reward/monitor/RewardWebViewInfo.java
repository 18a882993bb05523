// Stand-in for the bundled ad SDK's RewardWebViewInfo model: the fields its JSON parsers read and write.
package com.kwad.components.ad.reward.monitor;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class RewardWebViewInfo extends JsonResponseItem {
    public String event;
    public int status;
    public String url;
    public String source;
    public String sceneId;
    public String pageType;
    public long durationMs;
    public int timeType;
}
