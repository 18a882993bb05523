// Stand-in for the bundled ad SDK's AdBid model: the fields its JSON parsers read and write.
package com.kwad.components.ad.adbit;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class AdBid extends JsonResponseItem {
    public long creativeId;
    public long ecpm;
    public int bidEcpm;
    public String winNoticeUrl;
    public String materialId;
}
