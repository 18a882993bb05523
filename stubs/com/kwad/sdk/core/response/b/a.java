// Stand-in for the bundled ad SDK's ad-info getters that the interstitial screen state calls under these names:
// the image behind the card and the video length hand on to AdInfoUtils; the switches answer the SDK's plain default.
package com.kwad.sdk.core.response.b;

import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;

public final class a {
    private a() {
    }

    /** The ad's first material, whose image the card blurs behind itself. */
    public static AdInfo.AdMaterialInfo.MaterialFeature bu(AdInfo adInfo) {
        return AdInfoUtils.getPrimaryMaterialFeature(adInfo);
    }

    /** The ad's video length, in ms. */
    public static long M(AdInfo adInfo) {
        return AdInfoUtils.getVideoDurationMillis(adInfo);
    }

    /** A switch of the ad that the ad model does not carry: off. */
    public static boolean aW(AdInfo adInfo) {
        return false;
    }

    /** A switch of the ad that the ad model does not carry: off. */
    public static boolean bK(AdInfo adInfo) {
        return false;
    }
}
