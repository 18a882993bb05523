package app.support.report;

import static org.junit.Assert.assertEquals;

import ads.sdk.core.SdkManager;
import app.facade.AppFacade;
import app.feature.page.Navigator;
import app.storage.cache.MemoryCache;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The diagnostics page the home screen opens (AppFacade.clearAgreement): its address carries the app's id, SDK
 * version and key as a Base64URL query, handed to the page through the memory cache. The page's route is a hidden
 * string that ARouter refuses, so the run stops there.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportHelperTest {

    @Test
    public void diagnosticsAddressCarriesTheEncodedQuery() {
        app.router.Router.prepare(RuntimeEnvironment.getApplication());
        try {
            AppFacade.INSTANCE.clearAgreement();
        } catch (RuntimeException hiddenRoute) {
        }
        Navigator.RouteRequest request = (Navigator.RouteRequest) MemoryCache.getInstance().get("#166");
        SdkManager sdk = SdkManager.INSTANCE;
        String query = "#208=" + sdk.getAppId() + "#229#35=" + sdk.getSdkVersion() + "#229#220=" + sdk.getAppKey();
        String encoded = Base64.getUrlEncoder().encodeToString(query.getBytes(StandardCharsets.UTF_8));
        assertEquals(sdk.getAppIdFromInfo("#91") + "#250" + encoded, request.getPath());
    }
}
