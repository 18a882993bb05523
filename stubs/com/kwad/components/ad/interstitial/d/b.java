// Stand-in for the bundled ad SDK's interstitial card check that its screen state calls under this name (t):
// whether the card closes after a click, as the ad's interstitial card info says.
package com.kwad.components.ad.interstitial.d;

import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class b {
    private b() {
    }

    public static boolean t(AdTemplate adTemplate) {
        AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
        return adInfo.adMatrixInfo != null && adInfo.adMatrixInfo.adDataV2 != null
                && adInfo.adMatrixInfo.adDataV2.interstitialCardInfo != null
                && adInfo.adMatrixInfo.adDataV2.interstitialCardInfo.closeAfterClick;
    }
}
