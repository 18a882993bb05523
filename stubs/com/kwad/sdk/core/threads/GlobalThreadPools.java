// Stand-in for the bundled ad SDK's shared thread pools.
package com.kwad.sdk.core.threads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class GlobalThreadPools {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final ExecutorService AD_LOAD = Executors.newSingleThreadExecutor();
    private static final ExecutorService CACHE = Executors.newSingleThreadExecutor();

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }

    public static ExecutorService getAdLoadExecutor() {
        return AD_LOAD;
    }

    public static ExecutorService getCacheExecutor() {
        return CACHE;
    }
}
