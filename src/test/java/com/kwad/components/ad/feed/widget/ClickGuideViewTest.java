/*
 * Starts ClickGuideView's animation and cancels it at once, then checks through reflection that
 * neither of its two private animators is still started.
 */
package com.kwad.components.ad.feed.widget;

import static org.junit.Assert.assertFalse;

import android.animation.Animator;
import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ClickGuideViewTest {
    @Test
    public void cancelledGuideDoesNotStartAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ClickGuideView view = new ClickGuideView(activity);
        // The view is put in the activity's content first, so it is attached to a window when its
        // animation starts.
        activity.setContentView(view);
        view.startAnimation2();
        view.cancelAnimations();

        // The fields are read by name at run time, so renaming pressAnimator or returnAnimator
        // fails this test only when it runs, not when it compiles.
        assertFalse(((Animator) ReflectionHelpers.getField(view, "pressAnimator")).isStarted());
        assertFalse(((Animator) ReflectionHelpers.getField(view, "returnAnimator")).isStarted());
    }
}
