// Stand-in for the bundled ad SDK's rewarded-video screen state shared by its presenters and JS handlers:
// the ad shown, the answer it came in, the playable channel and the fraud check's outcome.
package com.kwad.components.ad.reward;

import android.view.ViewGroup;

import com.kwad.components.core.playable.PlayableRegistry;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.mvp.PresenterContext;

public class RewardCallerContext extends PresenterContext {
    public AdResultData mAdResultData;
    /** The screen's root view, where the presenters look up their views. */
    public ViewGroup mRootContainer;
    public final PlayableRegistry playable = new PlayableRegistry();
    public int fraudStatus;
    public int fraudCode;

    /** Whether the reward of the ad on screen was already granted. */
    public boolean isRewardVerified() {
        return mAdTemplate != null && mAdTemplate.mRewardVerifyCalled;
    }
}
