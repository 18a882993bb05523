// Stand-in for CameraX (androidx.camera:camera-core): a use case that a camera is bound to.
package androidx.camera.core;

public abstract class UseCase {
    Camera camera;

    void onBind(Camera camera) {
        this.camera = camera;
    }

    void onUnbind() {
        camera = null;
    }
}
