/*
 * Checks that a shake angle dispatched by the tracker skips an entry whose view reference is null
 * and still reaches an entry with a live, attached view. The test reaches the tracker's internal
 * list through a static accessor and adds entries to it directly instead of registering them.
 */
package com.kwad.components.ad.nativead;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdVisibilityTrackerTest {
    @SuppressWarnings("unchecked")
    @Test
    public void aShakeSkipsAViewThatWasCollectedAndReachesTheOthers() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        activity.setContentView(view);
        // Idles the main looper so the content view is attached before the dispatch.
        shadowOf(Looper.getMainLooper()).idle();
        List<Double> heard = new ArrayList<>();
        NativeAdVisibilityTracker tracker = new NativeAdVisibilityTracker();
        List<NativeAdVisibilityTracker.TrackedView> tracked = NativeAdVisibilityTracker.getTrackedViews(tracker);
        // A tracked view that was never removed, its view since collected.
        tracked.add(new NativeAdVisibilityTracker.TrackedView(d -> heard.add(-d), null));
        tracked.add(new NativeAdVisibilityTracker.TrackedView(heard::add, view));

        NativeAdVisibilityTracker.dispatchAngle(tracker, 2.0);

        // Only the live entry's value is expected, unchanged and exactly once.
        assertEquals(List.of(2.0), heard);
    }
}
