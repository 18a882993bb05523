// Stand-in for the ad SDK's live-ad helper: reads the live fields the ad response holds.
package com.kwad.sdk.core.response.adinfo;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class LiveInfoHelper {
    /** The response holds no separate live page, so a live ad's H5 page is its conversion H5 URL. */
    public static String getLiveH5Url(AdInfo adInfo) {
        return adInfo.adConversionInfo.h5Url;
    }

    public static AdMatrixInfo.MerchantLiveReservationInfo getMerchantLiveReservationInfo(AdTemplate adTemplate) {
        return AdInfoHelper.getAdInfo(adTemplate).adMatrixInfo.adDataV2.merchantLiveReservationInfo;
    }
}
