/*
 * Checks that marking a reward verified through the RewardStatusManager singleton notifies the
 * host listener registered for the ad's unique id only once. It also pushes the shared status
 * object to every page handler added as a callback. The page handler is first given a response
 * callback so the push can be captured. The manager is reset before use because it keeps its state
 * between tests.
 */
package com.kwad.components.ad.reward.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.kwad.components.ad.reward.listener.RewardListenerRegistry;
import com.kwad.components.core.webview.jshandler.RewardStatusJsHandler;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardStatusManagerTest {
    @Test
    public void verifiedRewardTellsTheHostOnceAndPushesTheStatusToThePage() {
        AdTemplate adTemplate = new AdTemplate();
        // The id must match the key registered below, or the listener is never found.
        adTemplate.mUniqueId = "ad-1";
        int[] calls = new int[1];
        // Starts at -1 so the check can tell a delivered value from one that was never set.
        int[] extraRewardType = {-1};
        RewardListenerRegistry.register("ad-1", type -> {
            calls[0]++;
            extraRewardType[0] = type;
        });
        Object[] pushed = new Object[1];
        RewardStatusJsHandler page = new RewardStatusJsHandler();
        // Gives the page handler a callback so a status pushed to the page lands in `pushed`.
        page.handleJsCall("{}", new ResponseCallback() {
            public void onSuccess(Object data) {
                pushed[0] = data;
            }

            public void onError(int code, String msg) {
            }
        });
        RewardStatusManager manager = RewardStatusManager.getInstance();
        manager.reset();
        manager.addCallback(page);

        manager.setStatus(adTemplate, RewardInfoModel.STATUS_VERIFIED);
        // Setting the same verified status twice must still notify the host only once, so `calls`
        // ends at 1.
        manager.setStatus(adTemplate, RewardInfoModel.STATUS_VERIFIED);

        assertEquals(1, calls[0]);
        assertEquals(1, extraRewardType[0]);
        // The page receives the manager's own status instance, not a separate copy.
        assertSame(manager.getOrCreateStatus(), pushed[0]);
        assertEquals(RewardInfoModel.STATUS_VERIFIED, manager.getOrCreateStatus().statusCode);
    }
}
