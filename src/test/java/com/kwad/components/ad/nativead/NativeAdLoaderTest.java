/*
 * Exercises the native ad loader two ways. One is a load by scene that completes asynchronously
 * and reports through a listener. The other is a load from a raw server answer string, where empty
 * or malformed input must map to specific error codes. The listener records whichever callback
 * fires, and the first test polls until one does.
 */
package com.kwad.components.ad.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.network.ErrorInfo;
import com.kwad.sdk.internal.api.SceneImpl;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdLoaderTest {
    /**
     * Records the outcome; ads stays null and errorCode stays 0 until a callback arrives, which is
     * exactly what the polling loop tests.
     */
    private static final class Listener implements KsLoadManager.NativeAdListener {
        List<KsNativeAd> ads;
        int errorCode;

        @Override
        public void onError(int code, String msg) {
            errorCode = code;
        }

        @Override
        public void onNativeAdLoad(List<KsNativeAd> list) {
            // Copies the list so later changes the loader makes to the list it passed cannot
            // affect the assertions.
            ads = new ArrayList<>(list);
        }
    }

    @Test
    public void aNativeLoadGoesThroughTheRequestRouterAndHandsBackTheSlotsAd() throws Exception {
        SceneImpl scene = new SceneImpl();
        scene.posId = 31;
        scene.adNum = 1;
        Listener listener = new Listener();

        NativeAdLoader.loadNativeAd(scene, listener);
        // Polls at most 100 times at 50 ms, about five seconds. Each round drains the main looper
        // so callbacks posted there run, and the loop stops early once either field is set.
        for (int i = 0; i < 100 && listener.ads == null && listener.errorCode == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNotNull(listener.ads);
        assertEquals(1, listener.ads.size());
        assertEquals(31, ((NativeAdImpl) listener.ads.get(0)).getAdTemplate().posId);
        // The loader is expected to have written the style value 10000 into the scene object it
        // was given.
        assertEquals(10000, scene.adStyle);
    }

    @Test
    public void aServerAnswerThatIsEmptyOrNotJsonIsAnError() {
        Listener empty = new Listener();
        // An empty string must be reported as empty data, which is a different error code from the
        // parse failure below.
        NativeAdLoader.loadNativeAd("", empty);
        assertEquals(ErrorInfo.DATA_EMPTY.errorCode, empty.errorCode);

        Listener broken = new Listener();
        NativeAdLoader.loadNativeAd("{not json", broken);
        assertEquals(ErrorInfo.PARSE_FAILED.errorCode, broken.errorCode);
    }
}
