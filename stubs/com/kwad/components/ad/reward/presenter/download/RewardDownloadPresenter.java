// Stand-in for the bundled ad SDK's rewarded and full-screen download presenter. Its views are not drawn in this build.
package com.kwad.components.ad.reward.presenter.download;

import com.kwad.components.ad.reward.presenter.RewardPresenterBase;
import com.kwad.sdk.core.response.model.AdTemplate;

public class RewardDownloadPresenter extends RewardPresenterBase {
    public RewardDownloadPresenter(AdTemplate adTemplate, boolean rewardMode) {
        mAdTemplate = adTemplate;
    }
}
