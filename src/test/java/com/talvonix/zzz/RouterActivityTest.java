/*
 * Checks that the router activity shows, in its content area, the fragment that the path in its
 * start intent routes to, with the intent's extras as the fragment's arguments, and that it
 * finishes when started with no path. After the router is prepared, the route table is filled by
 * reflection with one fragment route, so the test does not rely on generated route groups.
 */
package com.talvonix.zzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.chi.lp.TextDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RouterActivityTest {

    public static class RoutedFragment extends Fragment {
    }

    @SuppressWarnings("unchecked")
    @Test
    public void showsTheFragmentItsPathRoutesToWithTheExtrasAndLeavesWithoutOne() throws Exception {
        app.router.Router.prepare(RuntimeEnvironment.getApplication()); // as the app's start does
        // ARouter's route table, as its generated route groups fill it
        Field routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
        // The table is a declared static field read through reflection, so access checks are
        // lifted before reading it with a null target.
        routes.setAccessible(true);
        ((Map<String, RouteMeta>) routes.get(null)).put("/test/page",
                RouteMeta.build(RouteType.FRAGMENT, RoutedFragment.class, "/test/page", "test", 0, 0));
        // The path goes in the start intent under the extra name this decoder call returns.
        String pathKey = TextDecoder.decode(new byte[0], 218);

        Intent start = new Intent(RuntimeEnvironment.getApplication(), RouterActivity.class)
                .putExtra(pathKey, "/test/page").putExtra("title", "News");
        RouterActivity activity = Robolectric.buildActivity(RouterActivity.class, start).setup().get();
        // The routed fragment is expected in the window's content container.
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(shown instanceof RoutedFragment);
        // The "title" extra must reach the fragment as an argument.
        assertEquals("News", shown.getArguments().getString("title"));

        // A second activity started with no extras has no path to route, so it must be finishing
        // right after setup.
        assertTrue(Robolectric.buildActivity(RouterActivity.class).setup().get().isFinishing());
    }
}
