/*
 * Shows a web card dialog through AdDialog's static entry points on a Robolectric activity, and
 * checks that a second show is refused while one is open. Clicking the card's close child and
 * draining the main looper must clear the showing flag. After that, a new show succeeds again.
 */
package com.kwad.components.core.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;

import com.kwad.sdk.core.response.model.AdTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdDialogTest {
    @Test
    public void oneWebCardDialogAtATimeUntilItsCloseIsTapped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdDialog.DialogConfig config = new AdDialog.Builder()
                .setAdTemplate(new AdTemplate())
                .setUrl("https://ads.example/card.html")
                .build();

        assertTrue(AdDialog.showDialog(activity, config));
        // Same config while the first dialog is still open, so the static gate must refuse it.
        assertFalse(AdDialog.showDialog(activity, config));
        assertTrue(AdDialog.isDialogShowing());

        Dialog dialog = ShadowDialog.getLatestDialog();
        // The content frame holds one root layout, and its child at index 1 is the view clicked as
        // the close control.
        ViewGroup content = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        content.getChildAt(1).performClick();
        // Drains any queued work on the main looper so a posted dismissal runs before the flag is
        // read.
        ShadowLooper.idleMainLooper();

        assertFalse(AdDialog.isDialogShowing());
        assertTrue(AdDialog.showDialog(activity, config));
        // The showing state is static, so the second dialog is dismissed to leave nothing open for
        // later tests in the same process.
        ShadowDialog.getLatestDialog().dismiss();
    }
}
