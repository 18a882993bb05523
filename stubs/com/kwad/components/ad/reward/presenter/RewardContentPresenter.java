// Stand-in for the bundled ad SDK's rewarded and full-screen content presenter (the ad's video or page). Its
// views are not drawn in this build, so it leaves a back press to the screen.
package com.kwad.components.ad.reward.presenter;

import com.kwad.sdk.core.response.model.AdTemplate;

public class RewardContentPresenter extends RewardPresenterBase {
    public RewardContentPresenter(AdTemplate adTemplate, boolean rewardMode, boolean playableMode) {
        mAdTemplate = adTemplate;
    }

    public boolean onBackPressed() {
        return false;
    }
}
