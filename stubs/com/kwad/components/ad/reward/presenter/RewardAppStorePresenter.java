// Stand-in for the bundled ad SDK's rewarded and full-screen app-store presenter. Its views are not drawn in this build.
package com.kwad.components.ad.reward.presenter;

import android.view.ViewGroup;

import com.kwad.sdk.core.response.model.AdInfo;

public class RewardAppStorePresenter extends RewardPresenterBase {
    public RewardAppStorePresenter(AdInfo adInfo, ViewGroup rootView) {
    }
}
