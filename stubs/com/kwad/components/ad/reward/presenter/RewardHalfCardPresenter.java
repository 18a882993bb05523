// Stand-in for the bundled ad SDK's rewarded and full-screen half card presenter. Its views are not drawn in this build.
package com.kwad.components.ad.reward.presenter;

import com.kwad.components.ad.reward.RewardCallerContext;

public class RewardHalfCardPresenter extends RewardPresenterBase {
    public RewardHalfCardPresenter(RewardCallerContext callerContext) {
        this.callerContext = callerContext;
    }
}
