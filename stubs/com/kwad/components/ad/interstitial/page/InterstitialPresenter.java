// Stand-in for the bundled ad SDK's interstitial presenter base: on bind it takes the screen's state and binds its
// template page.
package com.kwad.components.ad.interstitial.page;

import com.kwad.sdk.mvp.Presenter;

public class InterstitialPresenter extends Presenter {
    public InterstitialCallerContext callerContext;

    @Override
    public void onBind() {
        super.onBind();
        callerContext = (InterstitialCallerContext) getCallerContext();
        onBindTachikoma();
    }

    public void onBindTachikoma() {
    }
}
