// Stand-in for the bundled ad SDK's InterstitialRealTimeInfo model: the fields its JSON parsers read and write, and the members the rest of the SDK calls.
package com.kwad.components.ad.interstitial.report.realtime.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class InterstitialRealTimeInfo extends com.kwad.sdk.commercial.model.CommercialEvent {
    public long renderType;
    public long monitorIndex;
    public String materialUrl;
    public com.kwad.sdk.core.response.model.AdTemplate adTemplate;
    public InterstitialRealTimeInfo setAdTemplate(com.kwad.sdk.core.response.model.AdTemplate adTemplate) { this.adTemplate = adTemplate; return this; }
    public String errorMsg;
    public InterstitialRealTimeInfo setErrorMsg(String errorMsg) { this.errorMsg = errorMsg; return this; }
    public InterstitialRealTimeInfo setMaterialUrl(String materialUrl) { this.materialUrl = materialUrl; return this; }
    public InterstitialRealTimeInfo setRenderType(long renderType) { this.renderType = renderType; return this; }
}
