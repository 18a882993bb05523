// Stand-in for the bundled ad SDK's download helper of an app-download ad, which the reward screen holds for its
// presenters; the downloads themselves go through AdConvertHandler.
package com.kwad.components.core.download.helper;

import com.kwad.sdk.core.response.model.AdTemplate;

public class ApkDownloadHelper {
    private final AdTemplate adTemplate;

    public ApkDownloadHelper(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
    }

    public AdTemplate getAdTemplate() {
        return adTemplate;
    }
}
