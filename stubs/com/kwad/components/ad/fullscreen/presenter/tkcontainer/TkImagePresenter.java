// Stand-in for the bundled ad SDK's template card of a full-screen image ad: the reward template card with its ad list.
package com.kwad.components.ad.fullscreen.presenter.tkcontainer;

import com.kwad.components.ad.reward.presenter.tkcard.TkRewardCardBasePresenter;

public class TkImagePresenter extends TkRewardCardBasePresenter {
}
