// Stand-in for the bundled ad SDK's rewarded-video screen helper. The end card is drawn by the template engine,
// which is not rebuilt: asked to show the end card or finish, the screen finishes.
package com.kwad.components.ad.reward.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.kwad.components.ad.reward.RewardCallerContext;

public final class RewardPresenterHelper {
    private RewardPresenterHelper() {
    }

    /** The video reached its end: the end card shows, or the screen finishes. */
    public static void handleVideoEnd(RewardCallerContext callerContext) {
        showEndCardOrFinish(callerContext);
    }

    public static void showEndCardOrFinish(RewardCallerContext callerContext) {
        if (callerContext == null || callerContext.mRootContainer == null) {
            return;
        }
        Context context = callerContext.mRootContainer.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /** The card skipped the video to its end: the end card shows, or the screen finishes. */
    public static void handleAdClick(RewardCallerContext callerContext) {
        showEndCardOrFinish(callerContext);
    }
}
