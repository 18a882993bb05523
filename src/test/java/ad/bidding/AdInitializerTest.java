package ad.bidding;

import static org.junit.Assert.assertEquals;

import com.baidu.mobads.sdk.api.BDAdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Baidu start-up starts the SDK with the network's app id, once. */
@RunWith(RobolectricTestRunner.class)
public class AdInitializerTest {

    @Test
    public void startsTheSdkOnceWithItsAppId() {
        AdInitializer.initialized = false;
        AdInitializer.initialize("baidu_app");
        AdInitializer.initialize("other_app");

        assertEquals("baidu_app", BDAdConfig.getInitializedAppsid());
    }
}
