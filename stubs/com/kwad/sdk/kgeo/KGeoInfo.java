// Stand-in for the bundled ad SDK's KGeoInfo model: the fields its JSON parsers read and write.
package com.kwad.sdk.kgeo;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class KGeoInfo extends JsonResponseItem {
    public double latitude;
    public double longitude;
    public int range;
    public int rate;
}
