// Stand-in for CameraX (androidx.camera:camera-core): what a camera reports (its zoom and torch state).
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    LiveData<ZoomState> getZoomState();

    LiveData<Integer> getTorchState();
}
