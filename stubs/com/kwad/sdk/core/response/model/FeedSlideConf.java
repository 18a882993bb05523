// Stand-in for the bundled ad SDK's FeedSlideConf model: the fields its JSON parsers read and write.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class FeedSlideConf extends JsonResponseItem {
    public int maxRange;
    public int minRange;
}
