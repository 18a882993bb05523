/*
 * Checks that AdCore.buildUrl joins a host part and a path with a region host between them, either
 * the domestic one or the overseas one, as its boolean picks. The default locale is pinned to US
 * and both region hosts are overridden, so the result does not depend on the machine. restore puts
 * the locale back and clears both overrides, because they are static.
 */
package app.assets.archive;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdCoreTest {
    private final Locale saved = Locale.getDefault();

    @After
    public void restore() {
        Locale.setDefault(saved);
        AdCore.setOverrideDomestic("");
        AdCore.setOverrideOverseas("");
    }

    @Test
    public void buildUrlPutsTheChosenRegionHostBetweenHostAndPath() {
        Context context = RuntimeEnvironment.getApplication();
        Locale.setDefault(Locale.US);
        AdCore.setOverrideDomestic("region-home.test");
        AdCore.setOverrideOverseas("region-abroad.test");

        String domestic = AdCore.buildUrl(context, true, "api", "v1/list");
        String overseas = AdCore.buildUrl(context, false, "api", "v1/list");

        // The patterns fix only the order of host part, region host and path, and leave free
        // whatever scheme or separators buildUrl adds.
        assertTrue(domestic, domestic.matches(".*api.*region-home\\.test.*v1/list"));
        assertTrue(overseas, overseas.matches(".*api.*region-abroad\\.test.*v1/list"));
    }
}
