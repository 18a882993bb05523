/*
 * Builds an AbstractOverlayView subclass with an empty render and initializes it with a media
 * descriptor and an AdInitListener wrapping a plain View. It then attaches that view with a
 * listener that collects every posted TaggedValue. Posting CLOSED checks the whole teardown path
 * in one step: the listener hears one value targeting CLOSED, the attached view goes GONE, and the
 * overlay reports itself destroyed.
 */
package app.ads.core.types;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import app.cache.session.lifecycle.AdActionType;
import app.cache.session.lifecycle.MediaDescriptor;
import app.cache.session.lifecycle.SessionRequest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An overlay tells its listener each state it posts; a closing state also hides and tears it down. */
@RunWith(RobolectricTestRunner.class)
public class AbstractOverlayViewTest {

    @Test
    public void listenerHearsTheCloseThatTearsTheOverlayDown() {
        Context context = RuntimeEnvironment.getApplication();
        View view = new View(context);
        // The subclass overrides only render, with an empty body, so the rest of the overlay's
        // behaviour is the class's own.
        AbstractOverlayView overlay = new AbstractOverlayView(context) {
            @Override
            public void render() {
            }
        };
        overlay.init(new MediaDescriptor("feed", "3", "home"),
                new AdInitListener("#15", "Title", "Text", view, 0, null, "Open", "", null));
        List<TaggedValue<SessionRequest>> heard = new ArrayList<>();
        overlay.attach(view, heard::add);

        overlay.postState(AdActionType.CLOSED, "");

        // Exactly one value: CLOSED alone, with no further state posted during the teardown.
        assertEquals(1, heard.size());
        assertEquals(AdActionType.CLOSED, heard.get(0).getTarget());
        assertEquals(View.GONE, view.getVisibility());
        assertTrue(overlay.isDestroyed());
    }
}
