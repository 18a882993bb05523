/*
 * Shows UpdateDialog's prompt on a plain activity and checks its title and message against string
 * resources. It then presses the positive button and checks that a second, different dialog is
 * showing with the exit title.
 */
package app.promo.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import com.jcx.SharpMag.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The update prompt shows its title and text; agreeing opens the exit dialog (whose own button runs a shell command, so it is left alone). */
@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {

    @Test
    public void agreeingToTheUpdateOpensTheExitDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UpdateDialog.showUpdateDialog(activity);
        // getLatestAlertDialog gives the last dialog shown, so it is read again after the click to
        // find the new one.
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.rzd), shadowOf(update).getTitle().toString());
        assertEquals(activity.getString(R.string.byg), shadowOf(update).getMessage().toString());

        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the click posted to the main thread before the latest dialog is read.
        ShadowLooper.idleMainLooper();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(update, exit);
        assertTrue(exit.isShowing());
        assertEquals(activity.getString(R.string.i33), shadowOf(exit).getTitle().toString());
    }
}
