/*
 * Shows the start-up agreement through AppControlServiceImpl and checks its effects. MMKV is
 * initialized and an activity is set as the ad SDK manager's current one, then applyWhenSupported
 * runs and the looper is idled so the dialog appears. Before the click, the agreed flag under the
 * decoder's group and key is false. Clicking the agree button closes the dialog, sets the flag and
 * raises the key-event count for the agree event by exactly one.
 */
package app.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import app.ads.manager.AdSdkManager;
import app.analytics.AnalyticsManager;
import app.assets.archive.FileUtils;
import app.startup.dialog.agreement.AgreementDialog;
import app.text.codec.TextDecoder;
import com.jcx.SharpMag.R;
import com.tencent.mmkv.MMKV;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start-up agreement, shown through the app-control service over the top activity; agreeing stores the flag. */
@RunWith(RobolectricTestRunner.class)
public class AppControlServiceImplTest {

    @Test
    public void agreementShowsOverTheTopActivityAndAgreeingStoresTheFlag() {
        MMKV.initialize(RuntimeEnvironment.getApplication()); // FileUtils' store (run alone, no earlier test has done it)
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The dialog is expected over this activity, so it is registered as the current one before
        // the service runs.
        AdSdkManager.getManager().setCurrentActivity(activity);

        new AppControlServiceImpl().applyWhenSupported();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreementDialog);
        assertTrue(dialog.isShowing());
        String group = TextDecoder.decode(new byte[]{}, 82);
        String key = TextDecoder.decode(new byte[]{}, 1);
        assertFalse(FileUtils.getBoolean(group, key, false));

        String agreed = TextDecoder.decode(new byte[]{}, 174);
        // Count taken before the click, so the final check tolerates events recorded by earlier
        // work.
        int reported = AnalyticsManager.getInstance().getKeyEventCount(agreed);

        dialog.findViewById(R.id.jl4).performClick();

        assertFalse(dialog.isShowing());
        assertTrue(FileUtils.getBoolean(group, key, false));
        // the EventReporter facade hands the agree event on to the key-event count
        assertEquals(reported + 1, AnalyticsManager.getInstance().getKeyEventCount(agreed));
    }
}
