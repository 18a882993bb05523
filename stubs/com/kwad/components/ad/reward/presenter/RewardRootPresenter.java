// Stand-in for the bundled ad SDK's rewarded and full-screen root layout presenter. Its views are not drawn in this build.
package com.kwad.components.ad.reward.presenter;

public class RewardRootPresenter extends RewardPresenterBase {
}
