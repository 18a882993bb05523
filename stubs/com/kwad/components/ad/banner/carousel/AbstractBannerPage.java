// Stand-in for the bundled ad SDK's banner page base: on bind it takes the banner screen's state and builds its views.
package com.kwad.components.ad.banner.carousel;

import com.kwad.components.ad.banner.BannerCallerContext;
import com.kwad.sdk.mvp.Presenter;

public class AbstractBannerPage extends Presenter {
    public BannerCallerContext callerContext;

    @Override
    public void onBind() {
        super.onBind();
        callerContext = (BannerCallerContext) getCallerContext();
        initViews();
    }

    public void initViews() {
    }
}
