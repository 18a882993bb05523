// Stand-in for the bundled ad SDK's SceneImpl model: the fields its JSON parsers read and write, and the members the rest of the SDK calls.
package com.kwad.sdk.internal.api;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class SceneImpl extends JsonResponseItem implements com.kwad.sdk.api.KsScene, Cloneable {
    public com.kwad.sdk.core.scene.URLPackage urlPackage;
    public long posId;
    public long entryScene;
    public int adNum;
    public int action;
    public int width;
    public int height;
    public int adStyle;
    public int screenOrientation;
    public AdLabelImpl mKsAdLabel;
    public SplashExtraDataImpl splashExtraData;
    public NativeAdExtraDataImpl nativeAdExtraData;
    public String promoteId;
    public String comment;
    public long userCommRateBuying;
    public long userCommRateSharing;
    public String backUrl;
    public String bidResponse;
    public String bidResponseV2;
    public SceneImpl setAdStyle(int adStyle) { this.adStyle = adStyle; return this; }
    public SceneImpl setAdNum(int adNum) { this.adNum = adNum; return this; }
    public int getAdStyle() { return adStyle; }
    public int getAdNum() { return adNum; }
    public long getPosId() { return posId; }
    public static SceneImpl covert(com.kwad.sdk.api.KsScene scene) {
        if (scene instanceof SceneImpl) return (SceneImpl) scene;
        SceneImpl impl = new SceneImpl();
        impl.posId = scene.getPosId();
        return impl;
    }
    public SceneImpl setBidResponse(String bidResponse) { this.bidResponse = bidResponse; return this; }
    public SceneImpl setBidResponseV2(String bidResponseV2) { this.bidResponseV2 = bidResponseV2; return this; }
    @Override
    public SceneImpl clone() {
        try {
            return (SceneImpl) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
