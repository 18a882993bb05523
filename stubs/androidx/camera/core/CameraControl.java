// Stand-in for CameraX (androidx.camera:camera-core): the zoom and torch controls of a camera.
package androidx.camera.core;

public interface CameraControl {
    void enableTorch(boolean torch);

    void setZoomRatio(float ratio);

    void setLinearZoom(float linearZoom);
}
