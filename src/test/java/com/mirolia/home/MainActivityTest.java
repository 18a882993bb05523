package com.mirolia.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alibaba.android.arouter.exception.HandlerException;
import com.chi.lp.StringDecoder;
import com.jcx.SharpMag.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.feature.page.Navigator;
import app.storage.cache.MemoryCache;

// The page's two fragments come from ARouter by hidden routes; ARouter refuses a path that does not start
// with '/', so the run stops there, after the page has taken its request and shown its two containers.
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void withoutARouteRequestItFinishesAndWithOneItTakesTheRequestAndShowsItsContainers() {
        assertTrue(Robolectric.buildActivity(MainActivity.class).setup().get().isFinishing());

        app.router.Router.prepare(RuntimeEnvironment.getApplication()); // as the app's start does
        Navigator.RouteRequest request = new Navigator.RouteRequest("https://example.com/news", "News", "t1", "x1", true);
        MemoryCache.getInstance().put(StringDecoder.decode(new byte[0], 234), request);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        try {
            controller.setup();
            fail("ARouter took the hidden route " + StringDecoder.decode(new byte[0], 146));
        } catch (HandlerException expected) {
        }
        MainActivity activity = controller.get();
        assertNotNull(activity.findViewById(R.id.top_container));
        assertNotNull(activity.findViewById(R.id.bottom_container));
        assertEquals("https://example.com/news", activity.keyName);
        assertEquals("News", activity.firstTag);
        assertTrue(activity.ready);
        // handed on under the key its fragments read
        assertEquals(request, MemoryCache.getInstance().get(StringDecoder.decode(new byte[0], 41)));
    }
}
