// Stand-in for the bundled ad SDK's DrawMaterialInfo model: the fields its JSON parsers read and write.
package com.kwad.components.ad.draw.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class DrawMaterialInfo extends JsonResponseItem {
    public int status;
    public int materialType;
    public String materialUrl;
    public long loadDuration;
}
