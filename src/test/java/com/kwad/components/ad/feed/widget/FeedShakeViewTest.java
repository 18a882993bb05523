/*
 * Starts FeedShakeView's shake with an end listener and runs five seconds of main-looper time. It
 * then checks that the animation ended and that a click on the shake badge reaches the view's
 * listener exactly once.
 */
package com.kwad.components.ad.feed.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.kwad.sdk.R;
import com.kwad.sdk.widget.ClickListener;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedShakeViewTest {
    @Test
    public void shakeShowsTheBadgeWhichThenTakesClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FeedShakeView view = new FeedShakeView(activity);
        activity.setContentView(view);
        // One-element arrays let the anonymous listeners record a count and a flag that the test
        // reads afterwards.
        int[] clicks = new int[1];
        boolean[] ended = new boolean[1];
        view.setOnViewEventListener(new ClickListener() {
            public void onFullScreenClick(View v) {
                clicks[0]++;
            }

            public void onFullScreenLongClick(View v) {
            }
        });
        view.startShake(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ended[0] = true;
            }
        });
        // Animations here run on the main looper's virtual clock, so advancing it five seconds
        // lets the shake run to its end and fire onAnimationEnd.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertTrue(ended[0]);
        // The badge is found by id inside the view and clicked directly; one onFullScreenClick
        // call is expected.
        View badge = view.findViewById(R.id.ksad_feed_shake_bg);
        badge.performClick();
        assertEquals(1, clicks[0]);
    }
}
