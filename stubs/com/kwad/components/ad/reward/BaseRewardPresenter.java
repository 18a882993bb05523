// Stand-in for the bundled ad SDK's rewarded-video hub: the listeners waiting for the reward, told when it is granted.
package com.kwad.components.ad.reward;

import com.kwad.components.ad.reward.listener.RewardVerifyListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BaseRewardPresenter {
    private static final BaseRewardPresenter INSTANCE = new BaseRewardPresenter();
    private final List<RewardVerifyListener> rewardVerifyListeners = new CopyOnWriteArrayList<>();

    public static BaseRewardPresenter getInstance() {
        return INSTANCE;
    }

    public void addRewardVerifyListener(RewardVerifyListener listener) {
        rewardVerifyListeners.add(listener);
    }

    public void removeRewardVerifyListener(RewardVerifyListener listener) {
        rewardVerifyListeners.remove(listener);
    }

    /** The reward was granted: each listener hears of it. */
    public void notifyRewardVerify() {
        for (RewardVerifyListener listener : rewardVerifyListeners) {
            listener.onRewardVerify();
        }
    }
}
