// Stand-in for the bundled ad SDK's template card of a full-screen live ad: the reward template card.
package com.kwad.components.ad.fullscreen.presenter.tkcontainer;

import com.kwad.components.ad.reward.presenter.tkcard.TkRewardCardPresenter;

public class TkLivePresenter extends TkRewardCardPresenter {
}
