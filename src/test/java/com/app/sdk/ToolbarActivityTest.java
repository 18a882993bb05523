/*
 * Checks that the toolbar activity, started with a route path in its intent extra, puts the
 * fragment registered for that path into its container and shows the activity title in its
 * toolbar. The test reaches the router's static route table by reflection, so its own fragment
 * class is registered before the activity reads the path.
 */
package com.app.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.chi.lp.TextDecoder;
import com.jcx.SharpMag.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ToolbarActivityTest {

    public static class RoutedFragment extends Fragment {
    }

    @SuppressWarnings("unchecked")
    @Test
    public void showsTheRoutedFragmentUnderItsToolbarWithThePageTitle() throws Exception {
        // The router is prepared with the test application before its route map is edited and
        // before the activity that reads the route is built.
        app.router.Router.prepare(RuntimeEnvironment.getApplication());
        // routes is a static field, hence get(null); the entry maps /test/toolbar to
        // RoutedFragment as a FRAGMENT route in group test.
        Field routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
        routes.setAccessible(true);
        ((Map<String, RouteMeta>) routes.get(null)).put("/test/toolbar",
                RouteMeta.build(RouteType.FRAGMENT, RoutedFragment.class, "/test/toolbar", "test", 0, 0));
        // The extra's value is the path registered above, so any other path would not resolve to
        // RoutedFragment.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ToolbarActivity.class)
                .putExtra(TextDecoder.decode(new byte[0], 218), "/test/toolbar");

        // setup() drives the activity through create, start, resume and visible before anything is
        // checked.
        ToolbarActivity activity = Robolectric.buildActivity(ToolbarActivity.class, start).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.p4_container) instanceof RoutedFragment);
        // A title set after start-up still reaches the toolbar with id i20, which the test
        // confirms by reading the title back.
        activity.setTitle("Font size");
        assertEquals("Font size", ((Toolbar) activity.findViewById(R.id.i20)).getTitle());
    }
}
