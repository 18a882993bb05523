// Stand-in for the bundled ad SDK's registry of the host's rewarded-video listeners, by ad unique id.
package com.kwad.components.ad.reward.listener;

import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RewardListenerRegistry {
    private static final Map<String, KsRewardVideoAd.RewardAdInteractionListener> LISTENERS = new ConcurrentHashMap<>();

    private RewardListenerRegistry() {
    }

    public static void register(String uniqueId, KsRewardVideoAd.RewardAdInteractionListener listener) {
        LISTENERS.put(uniqueId, listener);
    }

    public static KsRewardVideoAd.RewardAdInteractionListener getListener(String uniqueId) {
        return uniqueId == null ? null : LISTENERS.get(uniqueId);
    }
}
