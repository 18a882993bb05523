// Stand-in for the bundled ad SDK's landing-page presenter base: binds to the page's LandingPageCallerContext.
package com.kwad.components.core.page.landing.presenter;

import com.kwad.sdk.mvp.Presenter;

public class BaseLandingPresenter extends Presenter {
    public LandingPageCallerContext mCallerContext;

    @Override
    public void onBind() {
        super.onBind();
        mCallerContext = (LandingPageCallerContext) getCallerContext();
    }
}
