package com.kwad.sdk.context;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.chi.lp.ByteStrings;
import com.chi.lp.StringDecoder;
import com.kwad.sdk.function.ResultMapper;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BlockRuleManagerTest {
    @After
    public void tearDown() {
        ServiceProvider.put(ConfigService.class, new ConfigService.Default());
    }

    /** The app config's block rules name this context's class and this method: a call from here is blocked. */
    @Test
    public void rulesFromTheAppConfigBlockAMatchingCall() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        JSONObject rule = new JSONObject().put(StringDecoder.decode(new byte[]{}, 198), getClass().getName())
                .put(StringDecoder.decode(new byte[]{}, 29), "rulesFromTheAppConfigBlockAMatchingCall");
        JSONObject rules = new JSONObject().put(stringcodec.runtime.internal.bytes.decoder.StringDecoder.decrypt(new byte[]{}, 80),
                new JSONArray().put(context.getClass().getName())).put(ByteStrings.decrypt(new byte[]{}, 115), new JSONArray().put(rule));
        JSONObject appConfig = new JSONObject().put(ByteStrings.decode(new byte[]{}, 235), rules);
        ServiceProvider.put(ConfigService.class, new ConfigService.Default() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> T getAppConfigData(T fallback, ResultMapper mapper) {
                Object r = mapper.apply(appConfig);
                return r == null ? fallback : (T) r;
            }
        });

        BlockRuleManager.loadConfig();
        long deadline = System.currentTimeMillis() + 5000;
        while (!BlockRuleManager.isBlocked(context) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertTrue(BlockRuleManager.isBlocked(context));
    }
}
