// Stand-in for the bundled ad SDK's count of the apps the rewarded screen launched today (kept in memory).
package com.kwad.components.ad.reward.h;

import android.content.Context;

public final class a {
    private static long day = -1;
    private static int count;

    private static long today() {
        return System.currentTimeMillis() / 86_400_000L;
    }

    /** Counts one launch. */
    public static synchronized void k(Context context) {
        de();
        count++;
    }

    /** Today's launches. */
    public static synchronized int de() {
        if (day != today()) {
            day = today();
            count = 0;
        }
        return count;
    }
}
