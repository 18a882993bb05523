/*
 * Checks that an image view which is detached from its parent, given a new drawable and then
 * attached again shows that new drawable, not the one set before it was detached.
 */
package com.ui.image;

import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecyclingImageViewTest {

    @Test
    public void anImageSetWhileDetachedIsTheOneShownOnceAttachedAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        RecyclingImageView view = new RecyclingImageView(activity);
        root.addView(view);
        // This first drawable is set while the view is attached.
        view.setImageDrawable(new ColorDrawable(Color.RED));

        root.removeView(view); // a list row recycled, then bound to another item before it is shown again
        ColorDrawable rebound = new ColorDrawable(Color.BLUE);
        view.setImageDrawable(rebound);
        root.addView(view);

        // This is an identity check, so an equal copy of the drawable would not pass.
        assertSame(rebound, view.getDrawable());
    }
}
