// Stand-in for the bundled ad SDK's platform-detail ad layout presenter. Its views are not drawn in this build.
package com.kwad.components.ad.reward.presenter.platdetail;

import com.kwad.components.ad.reward.presenter.RewardPresenterBase;

public class PlatDetailLayoutPresenter extends RewardPresenterBase {
}
