// Stand-in for CameraX (androidx.camera:camera-core): a plain device camera with a torch and a zoom range
// of 1x to 8x; it keeps its state in LiveData as the real one reports it. No frames are captured.
package androidx.camera.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class Camera implements CameraInfo, CameraControl {
    public static final float MIN_ZOOM = 1f;
    public static final float MAX_ZOOM = 8f;

    private final CameraSelector selector;
    private final MutableLiveData<ZoomState> zoomState =
            new MutableLiveData<>(new ZoomState(MIN_ZOOM, MIN_ZOOM, MAX_ZOOM));
    private final MutableLiveData<Integer> torchState = new MutableLiveData<>(0);

    public Camera(CameraSelector selector) {
        this.selector = selector;
    }

    public CameraSelector getCameraSelector() {
        return selector;
    }

    public CameraInfo getCameraInfo() {
        return this;
    }

    public CameraControl getCameraControl() {
        return this;
    }

    @Override
    public LiveData<ZoomState> getZoomState() {
        return zoomState;
    }

    @Override
    public LiveData<Integer> getTorchState() {
        return torchState;
    }

    @Override
    public void enableTorch(boolean torch) {
        torchState.setValue(torch ? 1 : 0);
    }

    @Override
    public void setZoomRatio(float ratio) {
        float clamped = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, ratio));
        zoomState.setValue(new ZoomState(clamped, MIN_ZOOM, MAX_ZOOM));
    }

    @Override
    public void setLinearZoom(float linearZoom) {
        float linear = Math.max(0f, Math.min(1f, linearZoom));
        setZoomRatio(MIN_ZOOM + linear * (MAX_ZOOM - MIN_ZOOM));
    }
}
