// Stand-in for the bundled ad SDK's ad-log retry sender: hands each queued log that is still due to the ad log,
// which records it as sent (AdLog.REPORTED).
package com.kwad.sdk.core.adlog;

import com.kwad.sdk.core.adlog.retry.AdLogEntry;
import com.kwad.sdk.core.adlog.retry.AdLogQueue;

public final class AdLogFlusher {
    private AdLogFlusher() {
    }

    public static void flush() {
        AdLogEntry entry;
        while ((entry = AdLogQueue.getInstance().takeForRetry()) != null) {
            AdLog.REPORTED.add("retry " + entry.tag + " " + entry.url);
        }
    }
}
