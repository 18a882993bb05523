// Stand-in for the bundled ad SDK's landing-page screen: launching it opens the ad's landing page, through the
// SDK's result manager, in the device's browser.
package com.kwad.components.core.page;

import android.content.Context;

import com.kwad.components.core.ad.result.AdResultManager;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class AdWebViewActivityProxy {
    private AdWebViewActivityProxy() {
    }

    public static void launch(Context context, AdTemplate adTemplate) {
        if (context == null || adTemplate == null) {
            return;
        }
        AdResultManager.start(new AdResultManager.AdResultModel(context).setAdTemplate(adTemplate).setForceLandingPage(true));
    }
}
