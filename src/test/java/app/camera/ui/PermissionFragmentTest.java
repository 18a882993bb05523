package app.camera.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import app.display.brightness.PermissionViewModel;
import com.jcx.SharpMag.R;
import com.tencent.mmkv.MMKV;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The magnifier's permission gate: the button opens the mode choice, and the manual mode asks for the permission;
 * once it is held, the gate marks it granted (the preview screen then swaps this page for the magnifier).
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionFragmentTest {

    @Test
    public void manualModeWithThePermissionHeldMarksItGranted() {
        MMKV.initialize(RuntimeEnvironment.getApplication()); // as the app's start does
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        FragmentActivity activity = controller.get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        controller.setup();
        // The permission's name is hidden: "#16" is the token the decoder answers for it.
        shadowOf(activity.getApplication()).grantPermissions("#16");
        PermissionFragment gate = new PermissionFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, gate).commitNow();
        ShadowLooper.idleMainLooper();

        gate.requireView().findViewById(R.id.cancelable).performClick();
        ShadowLooper.idleMainLooper();
        CameraModeFragment modes = (CameraModeFragment) gate.getChildFragmentManager().findFragmentByTag("");
        modes.requireView().findViewById(R.id.manualButton).performClick();
        ShadowLooper.idleMainLooper();

        PermissionViewModel model = new ViewModelProvider(gate).get(PermissionViewModel.class);
        assertEquals(Boolean.TRUE, model.getPermissionGranted().getValue());
    }
}
