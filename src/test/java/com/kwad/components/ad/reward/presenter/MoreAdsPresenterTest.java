/*
 * Checks which load results, fed to a presenter bound to a reward screen context, reach the load
 * callbacks registered on that context. The request count and the error are expected to arrive in
 * order, while the loaded ad list is not. Results are passed by calling the presenter's callback
 * methods directly instead of running a real load.
 */
package com.kwad.components.ad.reward.presenter;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.core.adload.AdLoader;
import com.kwad.components.core.loader.LoadedAd;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoreAdsPresenterTest {
    @Test
    public void theMoreAdsAnswerReachesTheScreensListenersAndAdsWithoutTheRecordFlagAreKept() {
        RewardCallerContext callerContext = new RewardCallerContext();
        callerContext.mAdTemplate = new AdTemplate();
        final List<String> heard = new ArrayList<>();
        // A recording callback tags each kind of result, so the order and content of forwarded
        // events can be compared as one list.
        callerContext.addLoadCallback(new AdLoader.LoadCallback() {
            @Override
            public void onAdsLoaded(List<LoadedAd> models) {
                heard.add("ads " + models.size());
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                heard.add("error " + errorCode);
            }

            @Override
            public void onRequestResult(int count) {
                heard.add("count " + count);
            }
        });
        g_2 presenter = new g_2();
        presenter.create(new FrameLayout(RuntimeEnvironment.getApplication()));
        presenter.bind(callerContext);

        // The presenter is called directly here, in the place of an ad loader answering.
        presenter.onRequestResult(2);
        presenter.onError(40003, "empty");
        presenter.onAdsLoaded(Collections.singletonList(new LoadedAd(new AdTemplate(), 2)));

        // No "ads" entry is expected: the list passed above does not reach the screen's callback,
        // while the count and the error do, in that order.
        assertEquals(java.util.Arrays.asList("count 2", "error 40003"), heard);
    }
}
