// Stand-in for the bundled ad SDK's background executor.
package com.kwad.sdk.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor {
    private static final ScheduledExecutorService POOL = Executors.newScheduledThreadPool(2);

    public static void execute(Runnable r) {
        POOL.execute(r);
    }

    public static void schedule(Runnable r, long delay, TimeUnit unit) {
        POOL.schedule(r, delay, unit);
    }
}
