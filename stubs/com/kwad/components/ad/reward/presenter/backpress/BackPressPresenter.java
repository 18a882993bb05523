// Stand-in for the bundled ad SDK's back-press presenter of a portrait screen. Its views are not drawn in this
// build, so it leaves a back press to the screen.
package com.kwad.components.ad.reward.presenter.backpress;

import com.kwad.components.ad.reward.page.BackPressHandleResult;
import com.kwad.components.ad.reward.presenter.RewardPresenterBase;

public class BackPressPresenter extends RewardPresenterBase {
    public BackPressHandleResult handleBackPress() {
        return BackPressHandleResult.NOT_HANDLED;
    }
}
