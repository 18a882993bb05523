// Stand-in for the ad SDK's download percentage.
package com.kwad.sdk.utils;

public final class ProgressUtils {
    /** Percent (0..100) of soFar over total; 0 while the total is unknown. */
    public static int computeProgress(long soFar, long total, boolean supportsPermission, int permissionMode) {
        if (total <= 0 || soFar <= 0) {
            return 0;
        }
        return (int) Math.min(100, soFar * 100 / total);
    }
}
