// Stand-in for the bundled ad SDK's full-screen template card presenter. Its views are not drawn in this build.
package com.kwad.components.ad.fullscreen.presenter.card;

import com.kwad.components.ad.reward.presenter.RewardPresenterBase;

public class FullscreenTkPresenter extends RewardPresenterBase {
}
