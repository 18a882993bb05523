/*
 * Builds the open-tip layout RewardTipPresenter looks up: a hidden root with desc, minute, colon
 * and second text views. It registers a RewardComponent lambda that counts verifications and binds
 * the presenter to a landing-page context. After 3.5 seconds of main-looper time the tip must be
 * visible with a countdown and no reward yet. After 20 more seconds the reward must be verified
 * exactly once, the desc text must change and the seconds view must be hidden.
 */
package com.kwad.components.core.page.landing.presenter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chi.lp.StringCodec;
import com.kwad.components.ad.reward.RewardComponent;
import com.kwad.sdk.R;
import com.kwad.sdk.components.ComponentManager;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RewardTipPresenterTest {
    /**
     * Adds a TextView with the given id to parent so the presenter can find it by id, as it would
     * in the inflated layout.
     */
    private static TextView text(Context context, LinearLayout parent, int id) {
        TextView view = new TextView(context);
        view.setId(id);
        parent.addView(view);
        return view;
    }

    @Test
    public void stayingOnTheLandingPageForTheConfiguredTimeEarnsTheRewardOnce() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout root = new LinearLayout(context);
        root.setId(R.id.ksad_reward_land_page_open_tip);
        // Starts GONE, so the later visibility check shows that the presenter itself revealed the
        // tip.
        root.setVisibility(View.GONE);
        TextView desc = text(context, root, R.id.ksad_reward_land_page_open_desc);
        TextView minute = text(context, root, R.id.ksad_reward_land_page_open_minute);
        text(context, root, R.id.ksad_reward_land_page_open_colon);
        TextView second = text(context, root, R.id.ksad_reward_land_page_open_second);
        int[] verified = new int[1];
        // Every call into the registered component increments verified[0], counting reward
        // verifications.
        ComponentManager.register(RewardComponent.class, () -> verified[0]++);
        LandingPageCallerContext page = new LandingPageCallerContext();
        page.mAdTemplate = new AdTemplate();
        RewardTipPresenter presenter = new RewardTipPresenter();

        presenter.create(root);
        presenter.bind(page);
        // At 3.5 s the countdown is running but the reward point has not been reached.
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);

        assertEquals(View.VISIBLE, root.getVisibility());
        // The expected minute text ends in 0 and the second text in 8, each after a prefix
        // produced by StringCodec.
        assertEquals(StringCodec.decode(new byte[]{}, 82) + "0", minute.getText().toString());
        assertEquals(StringCodec.decode(new byte[]{}, 33) + "8", second.getText().toString());
        assertEquals(0, verified[0]);

        // Twenty more seconds carries past the countdown's end. A count of exactly 1 shows the
        // reward fires once, not once per tick.
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);

        assertEquals(1, verified[0]);
        assertEquals(StringCodec.decode(new byte[]{}, 114), desc.getText().toString());
        assertEquals(View.GONE, second.getVisibility());
        presenter.unbind();
    }
}
