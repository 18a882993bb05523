// Stand-in for the bundled ad SDK's full-screen video screen, as its root presenter reads it: the ad shown,
// whether the screen is laid out in landscape, and whether the half card is attached after the ad's type is known.
package com.kwad.components.ad.fullscreen;

import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public class FullscreenHost {
    private final AdTemplate adTemplate;
    private final boolean landscapeLayout;
    public boolean needsAttach;

    public FullscreenHost(AdTemplate adTemplate, boolean landscapeLayout) {
        this.adTemplate = adTemplate;
        this.landscapeLayout = landscapeLayout;
    }

    public AdTemplate getAdTemplate() {
        return adTemplate;
    }

    public AdInfo getAdInfo() {
        return AdInfoHelper.getAdInfo(adTemplate);
    }

    public boolean isLandscapeLayout() {
        return landscapeLayout;
    }
}
