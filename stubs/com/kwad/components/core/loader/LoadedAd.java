// Stand-in for the ad SDK's loaded-ad holder: one ad template and the load type it came with.
package com.kwad.components.core.loader;

import com.kwad.sdk.core.response.model.AdTemplate;

public final class LoadedAd {
    private final AdTemplate adTemplate;
    private final int loadType;

    public LoadedAd(AdTemplate adTemplate, int loadType) {
        this.adTemplate = adTemplate;
        this.loadType = loadType;
    }

    public AdTemplate getAdTemplate() {
        return adTemplate;
    }

    public int getLoadType() {
        return loadType;
    }

    public static java.util.List<AdTemplate> toAdTemplates(java.util.List<LoadedAd> loadedAds) {
        java.util.List<AdTemplate> adTemplates = new java.util.ArrayList<>();
        for (LoadedAd loadedAd : loadedAds) {
            adTemplates.add(loadedAd.getAdTemplate());
        }
        return adTemplates;
    }
}
