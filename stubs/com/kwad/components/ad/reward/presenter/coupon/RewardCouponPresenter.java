// Stand-in for the bundled ad SDK's rewarded and full-screen coupon presenter. Its views are not drawn in this build.
package com.kwad.components.ad.reward.presenter.coupon;

import com.kwad.components.ad.reward.presenter.RewardPresenterBase;

public class RewardCouponPresenter extends RewardPresenterBase {
}
