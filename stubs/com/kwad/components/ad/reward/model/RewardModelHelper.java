// Stand-in for the bundled ad SDK's reward-card helpers: the card's settings are the SDK's plain default (none),
// and an invoke from the card's component asks nothing of the screen.
package com.kwad.components.ad.reward.model;

import android.content.Context;

public final class RewardModelHelper {
    private RewardModelHelper() {
    }

    public static String getConfig() {
        return "";
    }

    public static void handleInvoke(Context context) {
    }
}
