// Stand-in for CameraX (androidx.camera:camera-core): lets the stand-in provider attach use cases to a camera.
package androidx.camera.core;

public final class UseCaseBinder {
    private UseCaseBinder() {
    }

    public static void bind(UseCase useCase, Camera camera) {
        useCase.onBind(camera);
    }

    public static void unbind(UseCase useCase) {
        useCase.onUnbind();
    }
}
