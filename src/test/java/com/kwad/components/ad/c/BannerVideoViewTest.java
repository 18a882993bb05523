/*
 * Attaches e views to a real activity and checks playback state. With a null config the video is
 * expected to play as soon as it is attached, report one start, and go idle when it is removed.
 * With videoAutoPlayType 3 it stays idle until its second child, the play button, is clicked.
 * Start callbacks from both views go into one shared counter.
 */
package com.kwad.components.ad.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.core.response.base.JsonResponseItem;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BannerVideoViewTest {
    /**
     * Builds a template whose single AdInfo has empty banner info and attaches the view at 300 by
     * 200. It then idles the main looper so the work posted on attach runs before the caller
     * checks.
     */
    private static e attach(FrameLayout root, int[] starts, KSAdVideoPlayConfigImpl config) {
        AdInfo adInfo = new AdInfo();
        adInfo.adBannerInfo = new AdInfo.AdBannerInfo();
        AdTemplate template = new AdTemplate();
        template.adInfoList = new ArrayList<JsonResponseItem>(Collections.singletonList(adInfo));
        // The lambda increments starts[0]; an array is used because a lambda cannot assign a
        // captured local.
        e view = new e(root.getContext(), template, () -> starts[0]++, config);
        root.addView(view, new FrameLayout.LayoutParams(300, 200));
        ShadowLooper.idleMainLooper();
        return view;
    }

    @Test
    public void theBannerVideoPlaysWhileOnScreenAsItsSettingsAllowAndReleasesWhenDetached() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        // One counter is shared by both views, so a start from the second view would raise it past
        // 1.
        int[] starts = {0};

        e autoPlay = attach(root, starts, null);
        assertTrue(autoPlay.aId.isPlaying());
        // Exactly one start is reported by the first attach.
        assertEquals(1, starts[0]);
        root.removeView(autoPlay);
        // Removing the view from root is what takes it from playing to idle here.
        assertTrue(autoPlay.aId.isIdle());

        KSAdVideoPlayConfigImpl never = new KSAdVideoPlayConfigImpl();
        never.videoAutoPlayType = 3;
        e byHand = attach(root, starts, never);
        assertTrue(byHand.aId.isIdle());
        // The view's second child is expected to be the play button, shown because autoplay is off
        // for this config.
        View playButton = byHand.getChildAt(1);
        assertEquals(View.VISIBLE, playButton.getVisibility());
        playButton.performClick();
        // A click on the button starts playback even though the config turned autoplay off.
        assertTrue(byHand.aId.isPlaying());
    }
}
