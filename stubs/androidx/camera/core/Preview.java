// Stand-in for CameraX (androidx.camera:camera-core): the preview use case; it hands its camera to the
// surface provider that shows it.
package androidx.camera.core;

public class Preview extends UseCase {
    public interface SurfaceProvider {
        void onSurfaceRequested(Camera camera);
    }

    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider provider) {
        surfaceProvider = provider;
        if (provider != null && camera != null) provider.onSurfaceRequested(camera);
    }

    @Override
    void onBind(Camera camera) {
        super.onBind(camera);
        if (surfaceProvider != null) surfaceProvider.onSurfaceRequested(camera);
    }

    @Override
    void onUnbind() {
        super.onUnbind();
        if (surfaceProvider != null) surfaceProvider.onSurfaceRequested(null);
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
