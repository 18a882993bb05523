// Stand-in for the bundled ad SDK's view-binding parameters: the ad a reward view shows.
package com.kwad.components.ad.reward.liveend;

import com.kwad.sdk.core.response.model.AdTemplate;

public class PresenterParams {
    private final AdTemplate adTemplate;

    private PresenterParams(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
    }

    public static PresenterParams create(AdTemplate adTemplate) {
        return new PresenterParams(adTemplate);
    }

    public AdTemplate getAdTemplate() {
        return adTemplate;
    }
}
