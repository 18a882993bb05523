// Stand-in for the bundled ad SDK's FeedWebViewInfo model: the fields its JSON parsers read and write.
package com.kwad.components.ad.feed.monitor;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class FeedWebViewInfo extends JsonResponseItem {
    public String event;
    public String url;
    public String sceneId;
    public long durationMs;
    public int timeType;
}
