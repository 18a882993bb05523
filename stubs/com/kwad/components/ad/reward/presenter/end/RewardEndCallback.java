// Stand-in for the bundled ad SDK's callback of the rewarded-video screen's end state: told when the end page shows.
package com.kwad.components.ad.reward.presenter.end;

public interface RewardEndCallback {
    void onEndShow();
}
