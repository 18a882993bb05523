/*
 * Loads a banner for a scene with posId 41 through the static g.loadBannerAd and waits on a
 * listener until it answers. On success, the returned ad is expected to be an h whose template
 * carries that posId, and the same scene object is expected to be kept in g.F with adStyle set to
 * 5. After failNextLoad, a second load is expected to pass that message to onError.
 */
package com.kwad.components.ad.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.kwad.components.core.cache.RealtimeLoadStrategy;
import com.kwad.sdk.api.KsBannerAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.internal.api.SceneImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerLoadTest {
    /**
     * Keeps whichever callback arrives: the ad on success or the message on error, so either one
     * ends the wait.
     */
    private static final class Listener implements KsLoadManager.BannerAdListener {
        KsBannerAd ad;
        String error;

        @Override
        public void onError(int code, String msg) {
            error = msg;
        }

        @Override
        public void onBannerAdLoad(KsBannerAd ad) {
            this.ad = ad;
        }

        /**
         * Polls up to 100 times at 50 ms, about five seconds, and idles the main looper after each
         * sleep. It returns quietly on timeout, leaving both fields null, so the asserts that
         * follow report the failure.
         */
        void await() throws InterruptedException {
            for (int i = 0; i < 100 && ad == null && error == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    @Test
    public void aBannerLoadHandsBackTheSlotsImageAdAndKeepsTheSceneForTheCarousel() throws Exception {
        SceneImpl scene = new SceneImpl();
        scene.posId = 41;
        Listener listener = new Listener();

        g.loadBannerAd(scene, listener);
        listener.await();

        assertNotNull(listener.ad);
        assertEquals(41, ((h) listener.ad).getAdTemplate().posId);
        // The load is expected to keep the caller's own scene object, not a copy, in the static
        // field.
        assertSame(scene, g.F);
        assertEquals(5, ((SceneImpl) g.F).adStyle);

        RealtimeLoadStrategy.failNextLoad("no fill");
        Listener failed = new Listener();
        // The same scene is reused, so only the failure set up just above separates this load from
        // the first.
        g.loadBannerAd(scene, failed);
        failed.await();
        assertEquals("no fill", failed.error);
    }
}
