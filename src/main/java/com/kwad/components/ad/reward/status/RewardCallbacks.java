/*
 * Static helpers for the extra-reward callback: build a default status model, check by reflection
 * whether a listener exposes the callback, and deliver a status type to a listener while
 * swallowing anything it throws.
 */
package com.kwad.components.ad.reward.status;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.lang.reflect.Method;

public final class RewardCallbacks {
    public static void notifyExtraRewardVerify(RewardInfoModel rewardInfoModel, KsRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener) {
        // A null listener or model skips the call, and any Throwable from the listener is ignored
        // so the caller's flow continues.
        if (rewardAdInteractionListener != null && rewardInfoModel != null) {
            try {
                rewardAdInteractionListener.onExtraRewardVerify(rewardInfoModel.getType());
            } catch (Throwable ignored) {
            }
        }
    }

    public static RewardInfoModel createStatus() {
        // RewardStatusManager overwrites this model's statusCode with 0 right after creating it.
        return new RewardInfoModel(1);
    }

    // Checks by reflection whether the listener's class declares the named callback method
    public static boolean hasExtraRewardMethod(KsRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener) {
        if (rewardAdInteractionListener == null) {
            return false;
        }
        try {
            // getMethods lists public methods, including inherited ones, so a match in a
            // superclass also counts.
            for (Method method : rewardAdInteractionListener.getClass().getMethods()) {
                if (ByteStrings.decode(new byte[]{}, 69).equals(method.getName())) {
                    return true;
                }
            }
        } catch (Throwable ignored) {
        }
        return false;
    }
}
