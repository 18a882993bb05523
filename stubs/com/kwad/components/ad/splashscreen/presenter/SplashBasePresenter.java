// Stand-in for the bundled ad SDK's splash presenter base: on bind it takes the splash screen's context.
package com.kwad.components.ad.splashscreen.presenter;

import com.kwad.sdk.mvp.Presenter;
import com.kwad.components.ad.splashscreen.SplashScreenContext;

public class SplashBasePresenter extends Presenter {
    public SplashScreenContext splashContext;

    @Override
    public void onBind() {
        super.onBind();
        splashContext = (SplashScreenContext) getCallerContext();
    }
}
