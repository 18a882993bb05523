/*
 * Gives the host a container listener whose parent is a plain FrameLayout and whose close sets a
 * flag, then shows a bare view and releases the host. The steps follow the order the host needs:
 * the container is set before showInView, the view is attached as the parent's only child, and
 * release reaches the container's close.
 */
package ads.banner.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.core.listener.AdEventListener;

/** The overlay host puts an ad view into its container's parent and, released, closes the container. */
@RunWith(RobolectricTestRunner.class)
public class OverlayHostTest {

    @Test
    public void showsTheAdInTheContainerAndClosesItOnRelease() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // A one-element array lets the anonymous listener set the flag from inside its method.
        boolean[] closed = {false};
        OverlayHost host = new OverlayHost();
        host.setAdContainer(new AdEventListener() {
            public void onEvent(Object event) { }
            public boolean isHandled(Object event) { return false; }
            public void close() { closed[0] = true; }
            public ViewGroup getParent() { return parent; }
            // No activity is supplied, and showing into the parent still works without one.
            public Activity getActivity() { return null; }
        });
        View ad = new View(RuntimeEnvironment.getApplication());

        host.showInView(ad, "banner");
        assertSame(parent, ad.getParent());
        // The parent was empty before, so a count of 1 means the ad view was added once.
        assertEquals(1, parent.getChildCount());

        host.release();
        assertTrue(closed[0]);
    }
}
