/*
 * Builds a TachikomaDialog from a Builder with a template id and a DialogCallback. It shows the
 * dialog through the activity's fragment manager and checks that its view has two children.
 * Clicking the child at index 1 must remove the fragment and notify both the added dismiss
 * listener and the builder's callback, listener first.
 */
package com.kwad.components.core.webview.tachikoma.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.kwad.sdk.components.DialogCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TachikomaDialogTest {
    @Test
    public void theTemplateDialogShowsItsCardAndClosingItTellsItsListeners() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> events = new ArrayList<>();
        TachikomaDialog.Builder builder = new TachikomaDialog.Builder();
        builder.setTemplateId("reward-popup");
        builder.setCallback(new DialogCallback() {
            @Override
            public boolean isHideNavigationBar() {
                return false;
            }

            @Override
            public void callbackDialogDismiss() {
                events.add("callback");
            }
        });
        TachikomaDialog dialog = TachikomaDialog.fromBuilder(builder);
        // Registered separately from the builder's callback, and both must be told when the dialog
        // closes.
        dialog.addDismissListener(d -> events.add("listener"));

        dialog.show(activity.getFragmentManager(), "tk");
        // Fragment transactions commit on the main looper, so it is idled before getDialog is
        // read.
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.getDialog().isShowing());
        ViewGroup dialogView = (ViewGroup) dialog.getView();
        assertEquals(2, dialogView.getChildCount());

        // The child at index 1 is the one clicked to close the dialog.
        dialogView.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(dialog.isAdded());
        // Order matters: the added listener must run before the builder's callback.
        assertEquals("[listener, callback]", events.toString());
    }
}
