// Stand-in for the bundled ad SDK's step of the rewarded screen that follows the video's skip to its end
// (its end page is not rebuilt): it tells the screen's event list.
package com.kwad.components.ad.reward;

public final class l_2 {
    public static final String EVENT_END_PAGE = "end-page";

    public static void j(RewardCallerContext callerContext) {
        callerContext.notifyEvent(EVENT_END_PAGE);
    }
}
