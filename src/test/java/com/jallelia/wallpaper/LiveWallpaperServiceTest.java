/*
 * Checks the wallpaper service's engine when it is attached as a preview. It swaps an overlay with
 * a red image into the process-wide LiveWallpaperController and builds an engine from the service.
 * It hands the engine a proxy SurfaceHolder that gives out one canvas and records what is posted
 * back. It then checks that the overlay was drawn over the full canvas, that a state event was
 * reported and that pending state became true. Last, it destroys the surface and checks that
 * active state is read back as false.
 */
package com.jallelia.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import ads.sdk.core.EventReporter;
import app.databinding.mapper22.LiveWallpaperController;
import app.overlay.touch.WallpaperOverlay;
import app.text.codec.strings.decode.ObfuscatedHelper;

/** Job 7: the manifest's wallpaper service; its preview engine draws the controller's overlay and reports it. */
@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperServiceTest {

    @Test
    public void previewSurfaceDrawsTheOverlayAndItsEndRereadsTheWallpaperState() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LiveWallpaperController controller = LiveWallpaperController.INSTANCE;
        // The controller is a singleton shared by every test in the process, so its current
        // overlay is saved here and put back at the end.
        WallpaperOverlay previous = controller.getService();
        ColorDrawable image = new ColorDrawable(Color.RED);
        WallpaperOverlay overlay = new WallpaperOverlay.Builder(app).secondaryDrawable(image).build();
        overlay.setVisible(true);
        controller.setService(overlay);
        controller.resetLiveData();

        WallpaperService.Engine engine = Robolectric.buildService(LiveWallpaperService.class).create().get().onCreateEngine();
        // the system attaches the engine as a preview; here its wrapper is made without a window
        Object wrapper = Shadow.newInstanceOf(Class.forName(WallpaperService.class.getName() + "$IWallpaperEngineWrapper"));
        // Engine.isPreview() reads this flag from the wrapper object, so setting it makes the
        // engine take its preview path without a real window.
        ReflectionHelpers.setField(wrapper, "mIsPreview", true);
        ReflectionHelpers.setField(engine, "mIWallpaperEngine", wrapper);
        // A 40 by 30 bitmap fixes the canvas size, so the drawable's expected bounds are exactly
        // Rect(0, 0, 40, 30).
        Canvas canvas = new Canvas(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        List<Object> posted = new ArrayList<>();
        // The proxy returns the one canvas for lockCanvas, records the argument of each
        // unlockCanvasAndPost call, and returns null for any other SurfaceHolder method.
        SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
                new Class<?>[]{SurfaceHolder.class}, (p, m, args) -> {
                    if (m.getName().equals("unlockCanvasAndPost")) posted.add(args[0]);
                    return m.getName().equals("lockCanvas") ? canvas : null;
                });

        engine.onSurfaceCreated(holder);
        // Work the engine posts to the main looper only runs when the looper is idled, so this
        // must come before any assertion.
        shadowOf(Looper.getMainLooper()).idle();

        // The drawable's bounds equal the canvas, which shows the overlay was laid out to fill the
        // surface it drew on.
        assertEquals(new Rect(0, 0, 40, 30), image.getBounds());
        // The first posted object being the locked canvas shows the draw went through this
        // holder's lock-and-post cycle.
        assertSame(canvas, posted.get(0));
        List<EventReporter.Event> events = EventReporter.INSTANCE.getEvents();
        EventReporter.Event state = null; // the newest of its name: other tests' work may report after it
        for (EventReporter.Event event : events.toArray(new EventReporter.Event[0])) { // a copy: work may report meanwhile
            if (event.getName().equals(ObfuscatedHelper.decode(new byte[0], 160))) state = event;
        }
        // The parameter is compared as the string "true", not as a Boolean, so the report is
        // expected to hold params as text.
        assertEquals("true", state.getParams().get(ObfuscatedHelper.decode(new byte[0], 220)));
        assertEquals(Boolean.TRUE, controller.observePendingState().getValue());

        // no live wallpaper of ours is set (the tests' WallpaperManager shadow)
        engine.onSurfaceDestroyed(holder);
        // The destroy path also posts to the main looper, so it is idled again before the active
        // state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.FALSE, controller.observeActiveState().getValue());
        // Restores the overlay saved at the start, so later tests see the controller as it was.
        controller.setService(previous);
    }
}
