// Stand-in for the bundled ad SDK's ad-answer getter that the interstitial screen state calls under this name:
// the answer's first ad.
package com.kwad.sdk.core.response.b;

import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;

public final class c {
    private c() {
    }

    public static AdTemplate r(AdResultData adResultData) {
        List<AdTemplate> templates = adResultData == null ? null : adResultData.getAdTemplateList();
        return templates == null || templates.isEmpty() ? null : templates.get(0);
    }
}
