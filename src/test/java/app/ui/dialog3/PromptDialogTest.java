/*
 * Shows PromptDialog through DialogHelper.showWithAction and records each AdActionType the dialog
 * reports. A cancelable dialog shows its close button, reports FAILED for its ad request, and
 * reports dismiss once closed. A non-cancelable dialog is gone at once with only dismiss reported.
 * A dialog also survives activity recreation with its close button still visible.
 */
package app.ui.dialog3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import app.cache.session.lifecycle.AdActionType;
import com.jcx.SharpMag.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The ad dialog, shown through DialogHelper by its ad key. */
@RunWith(RobolectricTestRunner.class)
public class PromptDialogTest {

    /**
     * Collects the callbacks in arrival order; JUnit creates a fresh test instance for each test,
     * so each test starts with an empty list.
     */
    private final List<AdActionType> actions = new ArrayList<>();

    @Test
    public void cancelableDialogShowsItsCloseButtonRequestsItsAdAndReportsItsDismissal() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The boolean is the cancelable flag, and true here goes with the close button being
        // visible.
        DialogHelper.INSTANCE.showWithAction("placement", activity.getSupportFragmentManager(), true, actions::add);
        shadowOf(Looper.getMainLooper()).idle();

        // The dialog is expected to be the only fragment in the manager, so index 0 is the dialog.
        PromptDialog dialog = (PromptDialog) activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(dialog.getDialog().isShowing());
        assertEquals(View.VISIBLE, dialog.requireView().findViewById(R.id.gnt).getVisibility());
        // The app's placement manager (AnalyticsTracker) has no ad network behind it: the request answers FAILED.
        assertEquals(Collections.singletonList(AdActionType.FAILED), actions);

        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // dismiss is appended after FAILED, so the list order shows that the ad result arrived
        // before the close.
        assertEquals(Arrays.asList(AdActionType.FAILED, AdActionType.dismiss), actions);
    }

    @Test
    public void nonCancelableDialogWithoutACachedAdClosesAtOnce() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // With false and no cached ad, the dialog closes itself, so no fragment remains once the
        // looper drains.
        DialogHelper.INSTANCE.showWithAction("placement", activity.getSupportFragmentManager(), false, actions::add);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
        assertEquals(Collections.singletonList(AdActionType.dismiss), actions);
    }

    @Test
    public void aRecreatedDialogShowsAgainWithItsConfig() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        DialogHelper.INSTANCE.showWithAction("placement", controller.get().getSupportFragmentManager(), true, actions::add);
        shadowOf(Looper.getMainLooper()).idle();

        // recreate destroys and rebuilds the activity, and the restored dialog has to keep its
        // cancelable setting through this for the close button to stay visible.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        // The recreated activity is read through controller.get(), because the old instance is no
        // longer the live one.
        PromptDialog dialog = (PromptDialog) controller.get().getSupportFragmentManager().getFragments().get(0);
        assertTrue(dialog.getDialog().isShowing());
        assertEquals(View.VISIBLE, dialog.requireView().findViewById(R.id.gnt).getVisibility());
    }
}
