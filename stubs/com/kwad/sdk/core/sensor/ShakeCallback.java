// Stand-in for the ad SDK's shake result callback.
package com.kwad.sdk.core.sensor;

public interface ShakeCallback {
    void onShake(double magnitude);

    void onShakeFailed();
}
