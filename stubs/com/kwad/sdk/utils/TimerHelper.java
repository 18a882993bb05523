// Stand-in for the bundled ad SDK's stopwatch: the time since it started, in ms.
package com.kwad.sdk.utils;

import android.os.SystemClock;

public class TimerHelper {
    private final long start = SystemClock.elapsedRealtime();

    public long getTime() {
        return SystemClock.elapsedRealtime() - start;
    }
}
