// Stand-in for the bundled ad SDK's banner ad handed to the host: the loaded answer and the ad it shows first.
package com.kwad.components.ad.c;

import com.kwad.sdk.api.KsBannerAd;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;

public final class h implements KsBannerAd {
    private final AdResultData adResultData;

    public h(AdResultData adResultData) {
        this.adResultData = adResultData;
    }

    public AdTemplate getAdTemplate() {
        List<AdTemplate> templates = adResultData.getAdTemplateList();
        return templates.isEmpty() ? null : templates.get(0);
    }
}
