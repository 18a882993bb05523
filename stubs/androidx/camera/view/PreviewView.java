// Stand-in for CameraX (androidx.camera:camera-view), which no registry serves here: the view that shows
// the camera preview. With the plain stand-in camera it shows a dark surface while a camera is attached.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.camera.core.Camera;
import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {
    private Camera camera;

    private final Preview.SurfaceProvider surfaceProvider = camera -> {
        this.camera = camera;
        setBackgroundColor(camera != null ? Color.DKGRAY : Color.BLACK);
    };

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    public Camera getCamera() {
        return camera;
    }
}
