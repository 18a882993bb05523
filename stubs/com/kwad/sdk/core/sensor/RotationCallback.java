// Stand-in for the ad SDK's rotation (tilt) result callback.
package com.kwad.sdk.core.sensor;

public interface RotationCallback {
    void onRotationDetected(String angles);

    void onRotationFailed();
}
