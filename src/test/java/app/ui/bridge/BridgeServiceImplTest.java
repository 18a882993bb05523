/*
 * Checks that SDK start-up installs BridgeServiceImpl as AdManagerHolder's navigator, and that
 * openPage then starts WebViewActivity carrying the URL. The test first initializes the SDK, then
 * drives the navigator from a Robolectric activity and inspects the intent that activity recorded.
 */
package app.ui.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.sdk.core.module.AdManagerHolder;
import app.ads.sdk.core.module.SdkCore;
import com.chi.lp.StringDecoder;
import com.weltadex.service.WebViewActivity;

/** The page module: the SDK start plugs it in from its service map, and it opens web pages. */
@RunWith(RobolectricTestRunner.class)
public class BridgeServiceImplTest {
    @Test
    public void pluggedModuleOpensTheWebPage() {
        // Initialization has to run first, because it fills AdManagerHolder.navigator, which both
        // the next assertion and the openPage call read.
        SdkCore.SdkInitializer.init(RuntimeEnvironment.getApplication());
        assertTrue(AdManagerHolder.navigator instanceof BridgeServiceImpl);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManagerHolder.navigator.openPage(activity, "https://example.invalid/page");
        // Draining the main looper lets any posted start-activity work run before the recorded
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        // The URL extra is looked up under the decoder's key, so this passes only if openPage
        // stores the URL under that same key.
        assertEquals("https://example.invalid/page", started.getStringExtra(StringDecoder.decode(new byte[]{}, 116)));
    }
}
