package app.camera.ui;

import static org.junit.Assert.assertNull;

import androidx.fragment.app.FragmentActivity;
import com.jcx.SharpMag.R;
import io.reactivex.rxjava3.observers.TestObserver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The camera magnifier's mode choice: choosing the manual mode hands 1 to the permission screen, which then asks
 * for the settings permission, and the dialog goes. (The magnifier screen itself parses its colours from hidden
 * strings, so under the decoder's tokens it stops at its first colour.)
 */
@RunWith(RobolectricTestRunner.class)
public class CameraModeFragmentTest {

    @Test
    public void manualModeIsHandedOn() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        FragmentActivity activity = controller.get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        controller.setup();
        CameraModeFragment modes = new CameraModeFragment();

        TestObserver<Integer> choice = modes.showForResult(activity.getSupportFragmentManager(), "modes").test();
        ShadowLooper.idleMainLooper();
        modes.requireView().findViewById(R.id.manualButton).performClick();
        ShadowLooper.idleMainLooper();

        choice.assertValue(1);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("modes"));
    }
}
