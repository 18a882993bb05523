/*
 * Checks that WindowOverlay adds an OverlayView on top of the current activity's content frame.
 * The overlay must be removed when its close child is clicked or when the activity is destroyed.
 * The listener appends shown and dismissed to a shared list, so the final order proves each show
 * was paired with exactly one dismissal.
 */
package com.kwad.components.core.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.kwad.sdk.core.lifecycle.LifecycleHelper;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WindowOverlayTest {
    /**
     * Filled by both overlays in call order, so the last assertion checks pairing as well as
     * count.
     */
    private final List<String> events = new ArrayList<>();
    private final OverlayListener listener = new OverlayListener() {
        @Override
        public void onOverlayShown() {
            events.add("shown");
        }

        @Override
        public void onOverlayDismissed() {
            events.add("dismissed");
        }
    };

    @Test
    public void theOverlayCoversTheCurrentActivityUntilClosedOrTheActivityEnds() {
        // Called before the activity is built so that lifecycle tracking is already in place when
        // the activity starts.
        LifecycleHelper.getInstance(); // the SDK's init starts following the host's activities
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        ViewGroup content = controller.get().findViewById(android.R.id.content);

        assertTrue(new WindowOverlay().show(new AdTemplate(), listener));
        // The overlay is expected as the last child of the content frame, and its child at index 1
        // is clicked as the close control.
        OverlayView overlay = (OverlayView) content.getChildAt(content.getChildCount() - 1);
        overlay.getChildAt(1).performClick();
        // Zero children means the overlay was the frame's only child and the click removed it.
        assertEquals(0, content.getChildCount());

        assertTrue(new WindowOverlay().show(new AdTemplate(), listener));
        assertEquals(1, content.getChildCount());
        // No click this time: destroying the activity alone must dismiss the second overlay and
        // report it.
        controller.pause().stop().destroy();

        assertEquals(4, events.size());
        assertEquals("[shown, dismissed, shown, dismissed]", events.toString());
    }
}
