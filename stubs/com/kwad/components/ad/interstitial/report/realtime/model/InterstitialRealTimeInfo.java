// Stand-in for the bundled ad SDK's InterstitialRealTimeInfo model: the fields its JSON parsers read and write.
package com.kwad.components.ad.interstitial.report.realtime.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class InterstitialRealTimeInfo extends JsonResponseItem {
    public long renderType;
    public long monitorIndex;
    public String materialUrl;
}
