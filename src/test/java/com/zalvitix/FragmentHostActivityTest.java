/*
 * Checks two things about the host activity. First, it shows the fragment routed from the path in
 * its start intent and finishes when started with no path; a fragment route is added to the
 * router's route table by reflection. Second, with the font scale at 2, the host's sp and dp sizes
 * stay equal, so scaled text keeps its unscaled size.
 */
package com.zalvitix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.chi.lp.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FragmentHostActivityTest {

    public static class RoutedFragment extends Fragment {
    }

    @SuppressWarnings("unchecked")
    @Test
    public void showsTheFragmentOfItsRouteAndLeavesWithoutOne() throws Exception {
        // The router must be prepared before its static route table is changed below.
        app.router.Router.prepare(RuntimeEnvironment.getApplication());
        Field routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
        // The table is a declared static field, so access checks are lifted before it is read with
        // a null target.
        routes.setAccessible(true);
        ((Map<String, RouteMeta>) routes.get(null)).put("/test/host",
                RouteMeta.build(RouteType.FRAGMENT, RoutedFragment.class, "/test/host", "test", 0, 0));
        // The path goes in under the extra name this decoder call returns.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), FragmentHostActivity.class)
                .putExtra(StringDecoder.decode(new byte[0], 61), "/test/host");

        FragmentHostActivity activity = Robolectric.buildActivity(FragmentHostActivity.class, start).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof RoutedFragment);
        // A second host built with no extras has no path, so it must be finishing after setup.
        assertTrue(Robolectric.buildActivity(FragmentHostActivity.class).setup().get().isFinishing());
    }

    @Test
    public void itsTextKeepsItsSizeAsTheRegisteredConfigSays() {
        // DefaultConfigService, registered under ConfigProvider, turns the font-size adjustment off
        RuntimeEnvironment.setFontScale(2f);
        FragmentHostActivity activity = Robolectric.buildActivity(FragmentHostActivity.class).setup().get();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Equality with zero tolerance means the host's metrics must not apply the font scale at
        // all.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, metrics),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, metrics), 0f);
    }
}
