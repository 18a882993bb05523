/*
 * Runs the news module's InitCallback once against the Robolectric application, then checks the
 * ReaderConfig singleton it updates: preloading must be off and the result must be a successful
 * NewsChannel that carries an auth code.
 */
package app.ui.databinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.function.Resource;
import app.image.widget.ReaderConfig;
import app.image.widget.lifecycle.NewsChannel;

/** The news module's SDK callback: it turns preloading off and publishes the news channel with its auth code. */
@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {
    @Test
    public void sdkInitPublishesTheNewsChannel() {
        // The callback is built straight on the application and invoked directly, so no SDK start
        // is needed to reach it.
        new AppInitializer.InitCallback(RuntimeEnvironment.getApplication()).init();

        ReaderConfig config = ReaderConfig.get();
        assertFalse(config.getPreloadEnabled());
        // The result is read with getValue right after init, with no looper idle, so the test
        // expects the value to be in place by the time init returns.
        Resource<NewsChannel> result = config.getResultLiveData().getValue();
        assertTrue(result.isSuccess());
        assertNotNull(result.getData().getAuthCode());
    }
}
