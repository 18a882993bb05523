/*
 * Tests two presenters of the reward end page against hand-built roots. One shows or hides the
 * close button depending on a flag on the screen context and finishes the activity on click. The
 * other, in portrait, shows the left call button, keeps the right one hidden and reports a click
 * with result code 39. Each test creates the presenter, binds it to the context and calls
 * onEndShow directly instead of playing a video to its end.
 */
package com.kwad.components.ad.reward.presenter.end;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.ad.reward.titlebar.RewardClickReporter;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.base.JsonResponseItem;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.view.AdBaseFrameLayout;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EndPresentersTest {
    /**
     * Builds a root with one hidden TextView per id, so each test can see which views the
     * presenter makes visible, and an ad whose end card switch is set from endCard.
     */
    private static RewardCallerContext screen(Activity activity, boolean endCard, int... ids) {
        AdBaseFrameLayout root = new AdBaseFrameLayout(activity);
        for (int id : ids) {
            View view = new TextView(activity);
            view.setId(id);
            // Views start GONE, so a later VISIBLE can only come from the presenter.
            view.setVisibility(View.GONE);
            root.addView(view);
        }
        // The root becomes the activity's content, so a click that finishes the activity has an
        // activity to finish.
        activity.setContentView(root);
        AdInfo adInfo = new AdInfo();
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        adInfo.adConversionInfo = new AdInfo.AdConversionInfo();
        adInfo.adRewardInfo = new AdInfo.AdRewardInfo();
        adInfo.adRewardInfo.rewardVideoEndCardSwitch = endCard;
        AdTemplate template = new AdTemplate();
        template.adInfoList = new ArrayList<JsonResponseItem>(Collections.singletonList(adInfo));
        RewardCallerContext callerContext = new RewardCallerContext();
        callerContext.mAdTemplate = template;
        callerContext.mRootContainer = root;
        return callerContext;
    }

    @Test
    public void theEndPageShowsCloseUnlessTheAdEndsWithItsVideoAndCloseFinishesTheScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RewardCallerContext callerContext = screen(activity, false, R.id.ksad_end_close_btn);
        // With this flag set, the close button must stay hidden when the end page shows.
        callerContext.hideCloseOnFinish = true;
        EndClosePresenter presenter = new EndClosePresenter();
        presenter.create(callerContext.mRootContainer);
        presenter.bind(callerContext);
        View close = callerContext.mRootContainer.findViewById(R.id.ksad_end_close_btn);

        presenter.onEndShow();
        assertEquals(View.GONE, close.getVisibility());

        // Clearing the flag and showing the end page again must make the close button visible, so
        // the same bound presenter can show the end page more than once.
        callerContext.hideCloseOnFinish = false;
        presenter.onEndShow();
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void thePortraitCallButtonConvertsTheAdAndReportsTheClick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RewardCallerContext callerContext = screen(activity, true, R.id.ksad_end_left_call_btn, R.id.ksad_end_right_call_btn);
        // Orientation 1 is the portrait case, where the left call button is the one expected to
        // show.
        callerContext.mScreenOrientation = 1;
        EndCallPresenter presenter = new EndCallPresenter();
        presenter.create(callerContext.mRootContainer);
        presenter.bind(callerContext);
        // The reporter's static list is cleared after bind, so only the click below is counted.
        RewardClickReporter.REPORTED.clear();

        presenter.onEndShow();
        View left = callerContext.mRootContainer.findViewById(R.id.ksad_end_left_call_btn);
        assertEquals(View.VISIBLE, left.getVisibility());
        assertEquals(View.GONE, callerContext.mRootContainer.findViewById(R.id.ksad_end_right_call_btn).getVisibility());
        left.performClick();

        assertEquals(1, RewardClickReporter.REPORTED.size());
        // The single report is expected to carry result code 39.
        assertEquals(39, RewardClickReporter.REPORTED.get(0).getInfo().resultCode);
    }
}
