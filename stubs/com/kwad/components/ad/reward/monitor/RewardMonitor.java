// Stand-in for the bundled ad SDK's rewarded-screen monitor: it records the template cards that failed to render.
package com.kwad.components.ad.reward.monitor;

import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RewardMonitor {
    /** The reasons of the render failures reported, in order. */
    public static final List<TKRenderFailReason> RENDER_FAILURES = new CopyOnWriteArrayList<>();

    private RewardMonitor() {
    }

    public static void reportTkRenderFail(AdTemplate adTemplate, TKRenderFailReason reason) {
        RENDER_FAILURES.add(reason);
    }

    /** The scenes in which the card's video failed, in order. */
    public static final List<Integer> VIDEO_ERRORS = new CopyOnWriteArrayList<>();

    public static void reportVideoError(int rewardScene, AdTemplate adTemplate) {
        VIDEO_ERRORS.add(rewardScene);
    }
}
