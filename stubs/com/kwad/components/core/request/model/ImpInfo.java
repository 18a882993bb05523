// Stand-in for the bundled ad SDK's ImpInfo model: the fields its JSON parsers read and write.
package com.kwad.components.core.request.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class ImpInfo extends JsonResponseItem {
    public long pageScene;
    public long subPageScene;
    public String sdkExtraData;
    public long posId;
    public long entryScene;
    public int adNum;
    public int action;
    public int width;
    public int height;
    public long cpmBidFloor;
    public int adStyle;
    public com.kwad.sdk.core.scene.URLPackage urlPackage;
    public String promoteId;
    public String comment;
    public String backUrl;
    public long userCommRateBuying;
    public long userCommRateSharing;
    public int screenOrientation;
    public String extraData;
}
