// Stand-in for the bundled ad SDK's landing-page state shared by its presenters: the ad whose page is shown.
package com.kwad.components.core.page.landing.presenter;

import com.kwad.sdk.core.response.model.AdTemplate;

public class LandingPageContext {
    public AdTemplate mAdTemplate;
}
