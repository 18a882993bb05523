// Stand-in for the bundled ad SDK's monitor of the rewarded video's play: it records the starts and the errors
// reported, where the SDK would send them to its servers.
package com.kwad.components.ad.reward.monitor;

import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class VideoPlayMonitor {
    /** The ads whose video start was reported, in order. */
    public static final List<AdTemplate> STARTS = new CopyOnWriteArrayList<>();
    /** The error codes reported, in order. */
    public static final List<Integer> ERRORS = new CopyOnWriteArrayList<>();

    private VideoPlayMonitor() {
    }

    public static void reportPlayStart(int rewardScene, AdTemplate adTemplate, long pageEnterTime) {
        STARTS.add(adTemplate);
    }

    public static void reportPlayError(int rewardScene, AdTemplate adTemplate, Object playInfo, int errorCode, long errorReason) {
        ERRORS.add(errorCode);
    }
}
