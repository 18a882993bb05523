/*
 * Drives PermissionHelper's consent flow in Robolectric activities and records each answer it
 * passes back in results. Which dialog appears, if any, depends on the session set in
 * PreferenceReader. With no session the answer is an immediate true. The settings value from
 * session(true) leads to PromoDialogFragment and then SuccessDialog. An empty settings object
 * leads to InfoDialogFragment and CleanupDialogFragment. MMKV is set up before each test and the
 * session is cleared after it.
 */
package app.navigation.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import app.config.AppSession;
import app.config.PreferenceReader;
import app.ui.cleanup.CleanupDialogFragment;
import app.ui.cleanup.PromoDialogFragment;
import app.ui.cleanup.SuccessDialog;
import app.ui.dialog2.InfoDialogFragment;
import com.alibaba.android.arouter.exception.HandlerException;
import com.google.gson.Gson;
import com.jcx.SharpMag.R;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import com.tencent.mmkv.MMKV;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The consent dialogs, started through PermissionHelper: agree, decline, and agree without the tick. */
@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {

    /**
     * Answers passed to the callback, in order; the list starts empty for each test because JUnit
     * creates a new instance per test method.
     */
    private final List<Boolean> results = new ArrayList<>();

    /** An active session; with [safe] its stored mode value is the one that picks the plain dialogs. */
    private static void session(boolean safe) {
        // The key and the value both come from decoder calls with the arguments shown; when safe
        // is false the settings object is empty, so the stored mode value is absent.
        String settings = safe ? "{\"" + com.chi.lp.StringDecoder.decode(new byte[]{}, 159) + "\":\""
                + app.common.text.codec.decode.StringDecoder.decode(new byte[]{}, 135) + "\"}" : "{}";
        // Parses a minimal AppSession with an empty remoteConfig and makes it the current config;
        // clearSession sets it back to null.
        PreferenceReader.INSTANCE.setConfig(new Gson().fromJson("{\"remoteConfig\":{},\"settings\":" + settings + "}", AppSession.class));
    }

    @Before
    public void startStores() {
        // what the app's main-process start does (AppStartup.logStep)
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    @After
    public void clearSession() {
        PreferenceReader.INSTANCE.setConfig(null);
    }

    private static AppCompatActivity activity() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Idles first so that pending fragment transactions have run. Returns null when no added
     * fragment of the type has a showing dialog, which lets tests assert that a dialog has gone.
     */
    private static <T extends Fragment> T shown(AppCompatActivity activity, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static void click(DialogFragment dialog, int id) {
        dialog.requireView().findViewById(id).performClick();
        // 600 ms of looper time lets any work posted with a delay of up to that long after the
        // click run before the caller checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void agreeingInTheFirstDialogAnswersTrue() {
        session(true);
        AppCompatActivity activity = activity();
        PermissionHelper.INSTANCE.requestPermissionsWithCheck(activity, results::add);

        // In the first dialog the view o6_ answers true at once and closes the dialog.
        click(shown(activity, PromoDialogFragment.class), R.id.o6_);

        assertEquals(List.of(true), results);
        assertNull(shown(activity, PromoDialogFragment.class));
    }

    @Test
    public void decliningTwiceAnswersFalseAndAgreeingInTheSecondAnswersTrue() {
        session(true);
        AppCompatActivity activity = activity();
        PermissionHelper.INSTANCE.requestPermissionsWithCheck(activity, results::add);
        // In the first dialog jm2 gives no answer yet; it leads to SuccessDialog.
        click(shown(activity, PromoDialogFragment.class), R.id.jm2);
        assertTrue(results.isEmpty());

        // In the second dialog the ids are reversed: o6_ answers false and jm2 answers true.
        click(shown(activity, SuccessDialog.class), R.id.o6_);
        assertEquals(List.of(false), results);

        // The flow can be started again in the same activity, and the second round appends to
        // results.
        PermissionHelper.INSTANCE.requestPermissionsWithCheck(activity, results::add);
        click(shown(activity, PromoDialogFragment.class), R.id.jm2);
        click(shown(activity, SuccessDialog.class), R.id.jm2);
        assertEquals(List.of(false, true), results);
    }

    @Test
    public void withoutAnActiveSessionNoDialogShows() {
        AppCompatActivity activity = activity();
        // With no session set, the callback runs right away with true and no dialog is shown.
        PermissionHelper.INSTANCE.requestPermissionsWithCheck(activity, results::add);

        assertEquals(List.of(true), results);
        assertNull(shown(activity, PromoDialogFragment.class));
    }

    @Test
    public void withoutSafeModeTheInfoDialogOpensAndStopsAtItsHiddenPageRoute() {
        session(false);
        app.router.Router.prepare(RuntimeEnvironment.getApplication()); // as the app's start does
        AppCompatActivity activity = activity();
        PermissionHelper.INSTANCE.requestPermissionsWithCheck(activity, results::add);
        // its page comes from ARouter by a hidden route, which ARouter refuses (no leading '/')
        assertThrows(HandlerException.class, () -> shadowOf(Looper.getMainLooper()).idle());

        // The info dialog is found by a tag that comes from a decoder call; it is added, but no
        // answer has been given because its page failed to open.
        InfoDialogFragment info = (InfoDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(app.core.text.codec.decoder.TextDecoder.decode(new byte[]{}, 191));
        assertTrue(info.isAdded() && results.isEmpty());
        // Dismissing the info dialog moves the flow on to CleanupDialogFragment.
        info.dismiss();
        assertTrue(shown(activity, CleanupDialogFragment.class) != null);
    }

    @Test
    public void agreeWithoutTheTickOnlyShowsTheHint() {
        session(false);
        AppCompatActivity activity = activity();
        // Here dispatchRequest shows CleanupDialogFragment directly, without the info dialog
        // first.
        PermissionHelper.INSTANCE.dispatchRequest(activity, results::add);
        CleanupDialogFragment dialog = shown(activity, CleanupDialogFragment.class);

        // While the box wlb is unticked, the button jl4 only shows the string unw as a toast and
        // gives no answer.
        click(dialog, R.id.jl4);
        assertTrue(results.isEmpty());
        assertEquals(activity.getString(R.string.unw), ShadowToast.getTextOfLatestToast());

        ((CheckBox) dialog.requireView().findViewById(R.id.wlb)).setChecked(true);
        // With the box ticked, the same button answers true and removes the dialog.
        click(dialog, R.id.jl4);
        assertEquals(List.of(true), results);
        assertFalse(dialog.isAdded());
    }
}
