// Stand-in for the bundled ad SDK's AdBaseInfo model: the fields its JSON parsers read and write.
package com.kwad.sdk.install.ad.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class AdBaseInfo extends JsonResponseItem {
    public long lastTime;
    public int showCount;
}
