// Stand-in for the ad SDK's download progress listener; onResponseProgress returns true to stop.
package com.kwad.sdk.export.proxy;

public interface AdHttpResponseListener {
    void onResponseStart();

    boolean onResponseProgress(long read, long total);

    void onResponseEnd();
}
