/*
 * Covers two view helpers with real framework views under Robolectric: inflating a layout against
 * a parent without attaching it, and setting margins on a view already inside a FrameLayout.
 */
package com.kwad.sdk.view.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewUtilsTest {

    @Test
    public void inflate2LeavesTheViewDetachedWhenAsked() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        // simple_list_item_1 is a platform layout whose root is a TextView, so the type check
        // shows the layout was inflated; false must leave the parent with no children.
        View view = ViewUtils.inflate2(parent, android.R.layout.simple_list_item_1, false);

        assertTrue(view instanceof TextView);
        assertEquals(0, parent.getChildCount());
    }

    @Test
    public void setMargins2SetsTheBottomMargin() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View view = new View(parent.getContext());
        // Adding the view with FrameLayout.LayoutParams gives it margin-capable params for
        // setMargins2 to change.
        parent.addView(view, new FrameLayout.LayoutParams(10, 10));

        ViewUtils.setMargins2(view, 1, 2, 3, 4);

        // The fourth argument, 4, is expected to become the bottom margin.
        assertEquals(4, ((FrameLayout.LayoutParams) view.getLayoutParams()).bottomMargin);
    }
}
