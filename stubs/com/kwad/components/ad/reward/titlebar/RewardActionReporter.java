// Stand-in for the bundled ad SDK's report of the actions taken on a rewarded ad (analytics): each action is
// recorded where the project can read it back.
package com.kwad.components.ad.reward.titlebar;

import com.kwad.sdk.core.adlog.info.AdLogInfoBuilder;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RewardActionReporter {
    /** The ads whose actions were reported, in order. */
    public static final List<AdTemplate> REPORTED = new CopyOnWriteArrayList<>();

    private RewardActionReporter() {
    }

    public static void reportAction(boolean playable, AdTemplate adTemplate, JSONObject extra, AdLogInfoBuilder logInfo) {
        if (adTemplate != null) {
            REPORTED.add(adTemplate);
        }
    }
}
