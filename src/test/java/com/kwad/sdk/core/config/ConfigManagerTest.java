package com.kwad.sdk.core.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.chi.lp.StringDecoder;
import com.kwad.components.ad.feed.config.FeedConfig;
import com.kwad.components.core.webview.tachikoma.handlers.ConfigHandler;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {
    @Test
    public void serverJsonSetsItemsWhichPersistAndReachThePage() throws Exception {
        String key = StringDecoder.decode(new byte[]{}, 198);
        FeedConfig.clickGuideConfig.setValue(false);
        assertFalse(FeedConfig.clickGuideConfig.getValue());

        ConfigManager.loadFromJson(new JSONObject().put(key, true));
        assertTrue(FeedConfig.clickGuideConfig.getValue());

        ConfigManager.save(RuntimeEnvironment.getApplication());
        FeedConfig.clickGuideConfig.setValue(false);
        ConfigManager.load(RuntimeEnvironment.getApplication());
        assertTrue(FeedConfig.clickGuideConfig.getValue());

        Object[] reply = new Object[1];
        new ConfigHandler().handleJsCall("{}", new ResponseCallback() {
            public void onSuccess(Object data) {
                reply[0] = data;
            }

            public void onError(int code, String msg) {
            }
        });
        assertEquals(true, ((JSONObject) reply[0]).get(key));
    }
}
