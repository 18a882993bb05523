// Stand-in for the bundled ad SDK's full-screen video countdown presenter. Its views are not drawn in this build.
package com.kwad.components.ad.fullscreen.presenter;

import com.kwad.components.ad.reward.presenter.RewardPresenterBase;

public class FullscreenCountdownPresenter extends RewardPresenterBase {
}
