// Stand-in for the bundled ad SDK's rewarded-video presenter base: on bind it takes the screen's
// RewardCallerContext (read under both names its presenters use) and the ad it shows.
package com.kwad.components.ad.reward.presenter;

import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.mvp.Presenter;

public class RewardPresenterBase extends Presenter {
    public RewardCallerContext callerContext;
    public RewardCallerContext mCallerContext;
    public AdTemplate mAdTemplate;

    @Override
    public void onBind() {
        super.onBind();
        callerContext = (RewardCallerContext) getCallerContext();
        mCallerContext = callerContext;
        mAdTemplate = callerContext.mAdTemplate;
        onBindCallerContext();
    }

    public void onBindCallerContext() {
    }
}
