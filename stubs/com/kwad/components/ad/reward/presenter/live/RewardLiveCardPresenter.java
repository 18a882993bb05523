// Stand-in for the bundled ad SDK's live ad card presenter. Its views are not drawn in this build.
package com.kwad.components.ad.reward.presenter.live;

import com.kwad.components.ad.reward.presenter.RewardPresenterBase;

public class RewardLiveCardPresenter extends RewardPresenterBase {
}
