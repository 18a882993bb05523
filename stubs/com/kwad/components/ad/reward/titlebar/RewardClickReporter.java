// Stand-in for the bundled ad SDK's report of clicks on a rewarded ad (analytics): each click is recorded where the
// project can read it back.
package com.kwad.components.ad.reward.titlebar;

import com.kwad.sdk.core.adlog.info.AdLogInfoBuilder;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RewardClickReporter {
    /** The log details of the clicks reported, in order. */
    public static final List<AdLogInfoBuilder> REPORTED = new CopyOnWriteArrayList<>();

    private RewardClickReporter() {
    }

    public static void reportAdClick(AdTemplate adTemplate, String scene, String element, AdLogInfoBuilder logInfo, JSONObject extra) {
        REPORTED.add(logInfo);
    }
}
