// Stand-in for the bundled ad SDK's reward view base: a view tree that is bound to an ad's parameters.
package com.kwad.components.ad.reward.liveend;

import android.view.ViewGroup;

public abstract class BaseRewardView {
    public abstract ViewGroup getRootView();

    public final void bind(PresenterParams presenterParams) {
        onBind(presenterParams);
    }

    public void onBind(PresenterParams presenterParams) {
    }
}
