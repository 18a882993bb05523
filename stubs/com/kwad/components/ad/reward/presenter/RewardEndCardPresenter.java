// Stand-in for the bundled ad SDK's rewarded and full-screen end card presenter. Its views are not drawn in this build.
package com.kwad.components.ad.reward.presenter;

public class RewardEndCardPresenter extends RewardPresenterBase {
}
