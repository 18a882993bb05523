// Stand-in for the bundled ad SDK's AdPositionInfo model: the fields its JSON parsers read and write.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class AdPositionInfo extends JsonResponseItem {
    public long posId;
    public int adStyle;
    public boolean enabled;
    public long expireTime;
    public int adNum;
    public int loadTimeout;
}
