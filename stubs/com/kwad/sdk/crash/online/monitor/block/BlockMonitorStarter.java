// Stand-in for the bundled ad SDK's main-thread block (jank) monitor: when the crash-monitor config turns
// capture on, a watchdog thread pings the main looper and records each stall longer than the threshold
// (main-thread stack included), up to the config's maxReports.
package com.kwad.sdk.crash.online.monitor.block;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.kwad.sdk.crash.online.monitor.config.MonitorConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BlockMonitorStarter {
    public static final long BLOCK_THRESHOLD_MS = 3000;
    public static final List<BlockEvent> events = new CopyOnWriteArrayList<>();
    private static volatile Thread watchdog;

    public static synchronized void init(final MonitorConfig config) {
        if (config == null || !config.isCaptureEnabled() || watchdog != null) {
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        watchdog = new Thread("block-monitor") {
            @Override
            public void run() {
                while (events.size() < Math.max(config.maxReports, 1)) {
                    final long[] answered = {0};
                    long sent = SystemClock.uptimeMillis();
                    main.post(() -> answered[0] = SystemClock.uptimeMillis());
                    try {
                        Thread.sleep(BLOCK_THRESHOLD_MS);
                    } catch (InterruptedException e) {
                        return;
                    }
                    if (answered[0] == 0) {
                        BlockEvent event = new BlockEvent();
                        event.blockTimeThreshold = BLOCK_THRESHOLD_MS;
                        event.blockDuration = SystemClock.uptimeMillis() - sent;
                        event.stackTraceSample = new ArrayList<>();
                        BlockEvent.BlockInfo info = new BlockEvent.BlockInfo();
                        info.blockTime = event.blockDuration;
                        info.timestamp = System.currentTimeMillis();
                        event.stackTraceSample.add(info);
                        event.currentActivity = java.util.Arrays.toString(Looper.getMainLooper().getThread().getStackTrace());
                        events.add(event);
                    }
                }
            }
        };
        watchdog.setDaemon(true);
        watchdog.start();
    }
}
