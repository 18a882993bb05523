/*
 * Tests link routing through ARouter under Robolectric. The first test writes a route into
 * ARouter's static table by reflection, loads ARouter's own group and runs its private afterInit.
 * A view link and a router intent naming the same path must each finish their activity and start
 * the registered page. The second test denies the permission a launch check asks for and expects
 * the router to close.
 */
package com.quanerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import app.common.text.codec.impl.TextCipher;
import app.feature.startup.link.resolve.LaunchCheck;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.chi.lp.StringDecoder;
import com.zalvitix.RouterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    /**
     * Empty activity used only as the route target, so the started component can be checked by
     * class name.
     */
    public static class PageActivity extends Activity {
    }

    @SuppressWarnings("unchecked")
    @Test
    public void aLinkOpensThePageRegisteredUnderItsPath() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        app.router.Router.prepare(application); // as the app's start does, with MMKV
        com.tencent.mmkv.MMKV.initialize(application);
        // ARouter's route table, as its generated route groups fill it
        Field routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
        // Warehouse.routes is not public, so reflection must open it before the static map can be
        // read and filled.
        routes.setAccessible(true);
        ((Map<String, RouteMeta>) routes.get(null)).put("/test/page",
                RouteMeta.build(RouteType.ACTIVITY, PageActivity.class, "/test/page", "test", 0, 0));
        // ARouter's own interceptor service, which its dex scan finds in an APK but not under Robolectric
        new com.alibaba.android.arouter.routes.ARouter$$Group$$arouter().loadInto((Map<String, RouteMeta>) routes.get(null));
        // afterInit is private and static, so it is looked up by reflection and invoked with null
        // as its target.
        Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
        afterInit.setAccessible(true);
        afterInit.invoke(null);

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("sharpmag://open/test/page?id=7"));
        // DeepLinkRouterActivity must start the page for the link's path and finish within setup.
        assertTrue(Robolectric.buildActivity(DeepLinkRouterActivity.class, link).setup().get().isFinishing());
        // getNextStartedActivity removes and returns the oldest start not yet taken, so each check
        // reads the start made just before it.
        assertEquals(PageActivity.class.getName(), shadowOf(application).getNextStartedActivity().getComponent().getClassName());

        // Here the path travels in the decoded extra, not in a link URI.
        Intent routed = new Intent(application, RouterActivity.class).putExtra(TextCipher.decode(new byte[0], 37), "/test/page");
        assertTrue(Robolectric.buildActivity(RouterActivity.class, routed).setup().get().isFinishing());
        assertEquals(PageActivity.class.getName(), shadowOf(application).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLinkWhosePermissionIsDeniedClosesTheRouter() {
        Application application = RuntimeEnvironment.getApplication();
        app.router.Router.prepare(application);
        // The decoded extra carries the permission launch check's key, so the router requests a
        // permission before it routes.
        Intent routed = new Intent(application, RouterActivity.class)
                .putExtra(StringDecoder.decode(new byte[0], 71), LaunchCheck.PERMISSION.getKey())
                .putExtra(TextCipher.decode(new byte[0], 37), "/test/page");
        RouterActivity activity = Robolectric.buildActivity(RouterActivity.class, routed).setup().get();

        // The request code and permissions the activity asked for are handed back with a denial
        // for the one permission.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // With that permission denied, the router must finish.
        assertTrue(activity.isFinishing());
    }
}
