// Stand-in for the bundled ad SDK's rewarded and full-screen action bar presenter. Its views are not drawn in this build.
package com.kwad.components.ad.reward.presenter.platdetail.actionbar;

import com.kwad.components.ad.reward.presenter.RewardPresenterBase;

public class ActionBarPresenter extends RewardPresenterBase {
}
