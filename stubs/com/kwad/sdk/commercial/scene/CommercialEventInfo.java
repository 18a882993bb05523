// Stand-in for the bundled ad SDK's CommercialEventInfo model: the fields its JSON parsers read and write.
package com.kwad.sdk.commercial.scene;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class CommercialEventInfo extends JsonResponseItem {
    public String methodName;
    public boolean enabled;
    public int adNum;
    public boolean cached;
    public String extraInfo;
    public String adSource;
}
