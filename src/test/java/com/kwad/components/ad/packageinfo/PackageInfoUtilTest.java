/*
 * Verifies that the installed-package listing reads each package's version name and marks system
 * apps from the application flags. It also checks that the listing converts to a JSON array with
 * one element per map entry. Packages are registered with the shadow package manager before the
 * utility is called.
 */
package com.kwad.components.ad.packageinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.kwad.sdk.app.AppPackageInfo;

import java.util.Map;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PackageInfoUtilTest {
    /**
     * Registers a package with version "2.1" and the given application flags, so the system flag
     * can be checked per package.
     */
    private static void install(Context context, String packageName, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "2.1";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.flags = flags;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    @Test
    public void installedPackagesAreListedWithTheirSystemFlagAndWrittenToJson() {
        Context context = RuntimeEnvironment.getApplication();
        install(context, "com.example.shop", 0);
        // FLAG_SYSTEM set here should make isSystemApp true, while the flags value 0 above should
        // leave it false.
        install(context, "com.example.settings", ApplicationInfo.FLAG_SYSTEM);

        Map<String, AppPackageInfo> installed = PackageInfoUtil.getInstalledPackages(context);

        AppPackageInfo shop = installed.get("com.example.shop");
        assertFalse(shop.isSystemApp);
        assertEquals("2.1", shop.versionName);
        // Packages found through this listing are expected to carry report method 2.
        assertEquals(2, shop.reportMethod);
        assertTrue(installed.get("com.example.settings").isSystemApp);
        JSONArray json = PackageInfoUtil.toJsonArray(installed);
        // Compares against the map size rather than a fixed 2, because the shadow package manager
        // may also list the test application itself.
        assertEquals(installed.size(), json.length());
    }
}
