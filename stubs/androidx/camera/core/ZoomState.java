// Stand-in for CameraX (androidx.camera:camera-core): the zoom of a camera at one moment.
package androidx.camera.core;

public final class ZoomState {
    private final float zoomRatio;
    private final float minZoomRatio;
    private final float maxZoomRatio;

    ZoomState(float zoomRatio, float minZoomRatio, float maxZoomRatio) {
        this.zoomRatio = zoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.maxZoomRatio = maxZoomRatio;
    }

    public float getZoomRatio() {
        return zoomRatio;
    }

    public float getMinZoomRatio() {
        return minZoomRatio;
    }

    public float getMaxZoomRatio() {
        return maxZoomRatio;
    }

    /**
     * This maps the ratio straight, so 4.5x gives 0.5; CameraX maps by inverse ratio.
     */
    public float getLinearZoom() {
        return (zoomRatio - minZoomRatio) / (maxZoomRatio - minZoomRatio);
    }
}
