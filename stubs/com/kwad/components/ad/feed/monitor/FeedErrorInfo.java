// Stand-in for the bundled ad SDK's FeedErrorInfo model: the fields its JSON parsers read and write.
package com.kwad.components.ad.feed.monitor;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class FeedErrorInfo extends JsonResponseItem {
    public long materialType;
    public long width;
    public long feedType;
    public long errorType;
}
