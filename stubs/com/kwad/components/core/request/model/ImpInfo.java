// Stand-in for the bundled ad SDK's ImpInfo model: the fields its JSON parsers read and write, and the members the rest of the SDK calls.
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
    public com.kwad.sdk.internal.api.SceneImpl adScene;
    public ImpInfo() {
    }
    public ImpInfo(com.kwad.sdk.internal.api.SceneImpl scene) {
        adScene = scene;
        posId = scene.posId;
        entryScene = scene.entryScene;
        adNum = scene.adNum;
        action = scene.action;
        width = scene.width;
        height = scene.height;
        adStyle = scene.adStyle;
        urlPackage = scene.urlPackage;
    }
}
