// Stand-in for the bundled ad SDK's task base: a Runnable whose work is doTask(), errors reported, not thrown.
package com.kwad.sdk.utils;

import com.kwad.sdk.service.ServiceProvider;

public abstract class Task implements Runnable {
    public abstract void doTask();

    @Override
    public void run() {
        try {
            doTask();
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }
}
