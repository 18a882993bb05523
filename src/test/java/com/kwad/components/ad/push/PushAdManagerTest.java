/*
 * Walks a push ad through its lifecycle. The manager attaches to an ad that supports push, and the
 * ad's creation and destruction arrive through the lifecycle listener the manager registered. The
 * push may appear only after the ad is gone and no proxy page is open. Time is advanced on the
 * main looper, and the last push time stored in preferences, plus the show tracker's count, show
 * whether the push appeared.
 */
package com.kwad.components.ad.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kwad.components.core.cache.RealtimeLoadStrategy;
import com.kwad.components.core.internal.api.AdLifecycleListener;
import com.kwad.components.core.internal.api.InternalAd;
import com.kwad.components.core.proxy.ProxyPage;
import com.kwad.components.core.proxy.ProxyPageManager;
import com.kwad.sdk.core.response.base.JsonResponseItem;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.Prefs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PushAdManagerTest {
    /**
     * Style configuration with push switched on and a show-after time of 2.
     */
    private static AdInfo.AdStyleConfInfo pushOn() {
        AdInfo.AdStyleConfInfo conf = new AdInfo.AdStyleConfInfo();
        conf.adPushSwitch = true;
        conf.adPushShowAfterTime = 2;
        return conf;
    }

    @Test
    public void aPushAdLoadedForAnAdShowsOnceTheAdIsGoneAndNoAdPageIsOpen() {
        AdInfo adInfo = new AdInfo();
        adInfo.adStyleConfInfo = pushOn();
        AdTemplate host = new AdTemplate();
        host.adInfoList = new ArrayList<JsonResponseItem>(Collections.singletonList(adInfo));
        host.mAdScene = new SceneImpl();
        host.mAdScene.posId = 9;
        List<AdLifecycleListener> listeners = new ArrayList<>();
        // A hand-made ad that keeps its listeners in a list, so the test can fire lifecycle events
        // itself and later see whether the manager unregistered.
        InternalAd ad = new InternalAd() {
            public AdTemplate getAdTemplate() {
                return host;
            }

            public boolean supportPushAd() {
                return true;
            }

            public void addAdLifecycleListener(AdLifecycleListener listener) {
                listeners.add(listener);
            }

            public void removeAdLifecycleListener(AdLifecycleListener listener) {
                listeners.remove(listener);
            }
        };
        ProxyPage page = new ProxyPage() {
        };
        // Push is switched on for the next realtime load as well as for the host ad's own
        // configuration.
        RealtimeLoadStrategy.styleNextAd(pushOn());
        PushAdManager.getInstance().attachAd(ad);
        // attachAd is expected to have added exactly one listener, and that listener receives the
        // creation event.
        listeners.get(0).onAdCreate(ad);
        // An open page must hold the push back even after the ad is destroyed.
        ProxyPageManager.getInstance().onPageCreated(page);

        listeners.get(0).onAdDestroy(ad);
        // Idles 3 seconds while the page is still open. A push time still at 0 means nothing was
        // shown, and the empty list means the manager removed its listener when the ad was
        // destroyed.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(0L, Prefs.getLastAdPushTime());
        assertTrue(listeners.isEmpty());

        // Closing the last page releases the held push; one more second on the looper is enough
        // for it to show and record its time.
        ProxyPageManager.getInstance().onPageDestroyed(page);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(Prefs.getLastAdPushTime() > 0);
        assertEquals(1, PushShowTracker.getInstance().getShowingCount());
    }
}
