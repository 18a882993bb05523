// Stand-in for the ad SDK's native ad: one loaded ad template handed to the host as a KsNativeAd.
package com.kwad.components.ad.nativead;

import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class NativeAdImpl implements KsNativeAd {
    private final AdTemplate adTemplate;

    public NativeAdImpl(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
    }

    public AdTemplate getAdTemplate() {
        return adTemplate;
    }
}
