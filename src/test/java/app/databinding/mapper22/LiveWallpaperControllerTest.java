package app.databinding.mapper22;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.overlay.touch.OverlayHighlighter;
import app.overlay.touch.WallpaperOverlay;

// The wallpaper service's own path is LiveWallpaperServiceTest's; the overlay's screen bounds ask for a system service by a hidden name, so the preview is given its own bounds.
@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperControllerTest {

    @Test
    public void theControllerKeepsItsFirstOverlayAndATapOnTheOverlayReachesItsListener() {
        Application app = RuntimeEnvironment.getApplication();
        LiveWallpaperController controller = LiveWallpaperController.INSTANCE;

        int[] clicks = {0};
        int[] redraws = {0};
        BitmapDrawable preview = new BitmapDrawable(app.getResources(), Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));
        preview.setBounds(0, 0, 100, 50);
        WallpaperOverlay overlay = new WallpaperOverlay.Builder(app).backgroundDrawable(preview).clickListener(v -> clicks[0]++).build();
        controller.registerService(overlay);
        controller.registerService(new WallpaperOverlay.Builder(app).build());
        assertSame(overlay, controller.getService());

        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 25, 0);
        MotionEvent up = MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 50, 25, 0);
        MotionEvent upOutside = MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 50, 200, 0);
        OverlayHighlighter.INSTANCE.handleTouch(down, app, () -> { redraws[0]++; return kotlin.Unit.INSTANCE; });
        OverlayHighlighter.INSTANCE.handleTouch(up, app, () -> { redraws[0]++; return kotlin.Unit.INSTANCE; });
        OverlayHighlighter.INSTANCE.handleTouch(upOutside, app, () -> { redraws[0]++; return kotlin.Unit.INSTANCE; });
        assertEquals(1, clicks[0]);
        assertEquals(2, redraws[0]);

        // the wallpaper engine's surface signals a state check; the controller's switch reaches the overlay
        controller.awaitStateCheck();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, controller.observePendingState().getValue());
        controller.setServiceEnabled(false);
        assertFalse(overlay.getEnabled());
    }

    @Test
    public void anObserverOfTheActiveStateHearsTheActivationItAskedFor() {
        Application app = RuntimeEnvironment.getApplication();
        LiveWallpaperController controller = LiveWallpaperController.INSTANCE;
        List<Boolean> heard = new ArrayList<>();
        Observer<Boolean> observer = heard::add;
        controller.observeActiveState().observeForever(observer);
        heard.clear();

        controller.requestWallpaperActivation(app);
        controller.awaitStateCheck(); // the wallpaper page's preview starts, then ends:
        controller.refreshWallpaperState(app); // no live wallpaper of ours is set (the tests' WallpaperManager shadow)
        shadowOf(Looper.getMainLooper()).idle();
        controller.observeActiveState().removeObserver(observer);
        assertTrue(heard.contains(false)); // the app's own wallpaper check, started by an earlier test, may report too
    }
}
