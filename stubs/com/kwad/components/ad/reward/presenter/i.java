// Stand-in for the bundled ad SDK's check of the rewarded screen before its video skips to the end: whether the
// skip waits a moment (200 ms). The plain default: it does not.
package com.kwad.components.ad.reward.presenter;

import com.kwad.components.ad.reward.RewardCallerContext;

public final class i {
    public static boolean z(RewardCallerContext callerContext) {
        return false;
    }
}
