// Stand-in for the bundled ad SDK's interstitial screen state shared by its presenters: the answer the ad came in,
// the ad's container, its play settings, the host's listener, and what the template page reported of itself.
package com.kwad.components.ad.interstitial.page;

import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.view.AdBaseFrameLayout;
import com.kwad.sdk.mvp.PresenterContext;

public class InterstitialCallerContext extends PresenterContext {
    public AdResultData mAdResultData;
    public AdBaseFrameLayout containerView;
    public KsAdVideoPlayConfig playConfig = new KsAdVideoPlayConfig();
    public KsInterstitialAd.AdInteractionListener adInteractionListener;
    /** Whether the template page sent its data. */
    public boolean tachikomaDataReceived;
    /** The template page's error code and view type, as it reported them. */
    public int templateErrorCode;
    public int templateViewType;

    public void handleTachikomaData(int errorCode, int viewType) {
        templateErrorCode = errorCode;
        templateViewType = viewType;
    }
}
