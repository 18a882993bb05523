package app.camera.zoom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.MotionEvent;
import android.widget.SeekBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.view.PreviewView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The magnifier's camera starts on the preview, and a two-finger spread zooms in and moves the seek bar with it. */
@RunWith(RobolectricTestRunner.class)
public class CameraZoomControllerTest {

    /** Two fingers [spread] px either side of one point (the first alone for a down). */
    private static MotionEvent fingers(int action, float spread) {
        int count = action == MotionEvent.ACTION_DOWN ? 1 : 2;
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = 1000 + (i == 0 ? -spread : spread);
            at[i].y = 1000;
        }
        return MotionEvent.obtain(0, 0, action, count, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void theCameraStartsOnThePreviewAndASpreadZoomsInAndMovesTheSeekBar() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PreviewView preview = new PreviewView(activity);
        SeekBar seekBar = new SeekBar(activity);
        CameraZoomController controller = new CameraZoomController(activity, activity, preview, seekBar);
        controller.startCamera();
        ShadowLooper.idleMainLooper();
        assertNotNull(preview.getCamera());
        assertEquals(1f, controller.getCameraInfo().getZoomState().getValue().getZoomRatio(), 0.01f);

        preview.dispatchTouchEvent(fingers(MotionEvent.ACTION_DOWN, 150));
        preview.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 150));
        preview.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 300));
        preview.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 600));

        // twice as wide: 2x of the stand-in camera's 1x..8x, a seventh of the way along
        assertEquals(2f, controller.getCameraInfo().getZoomState().getValue().getZoomRatio(), 0.01f);
        assertEquals(14, seekBar.getProgress());
    }
}
