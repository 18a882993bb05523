// Stand-in for the bundled ad SDK's network statistics service (analytics), which the SDK's host registers
// with ServiceProvider: it takes the timings of a finished request and the details of a failed one.
package com.kwad.sdk.core.network;

public interface ReportService {
    void report(NetworkStats stats);

    void report(NetworkInfo2 failure);
}
