// Stand-in for the bundled ad SDK's CommercialEventDetail model: the fields its JSON parsers read and write.
package com.kwad.components.core.commercial;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class CommercialEventDetail extends JsonResponseItem {
    public String detailText;
    public long startTime;
    public long endTime;
    public long duration;
    public String extra;
}
