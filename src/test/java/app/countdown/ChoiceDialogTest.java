package app.countdown;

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

/** The countdown's choice dialog: its confirm view hands 999 to whoever showed it, and the dialog goes. */
@RunWith(RobolectricTestRunner.class)
public class ChoiceDialogTest {

    @Test
    public void confirmHandsTheResultOnAndDismisses() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        FragmentActivity activity = controller.get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        controller.setup();
        ChoiceDialog dialog = new ChoiceDialog();

        TestObserver<Integer> results = dialog.showForResult(activity.getSupportFragmentManager(), "choice").test();
        ShadowLooper.idleMainLooper();
        dialog.requireView().findViewById(R.id.cancelable).performClick();
        ShadowLooper.idleMainLooper();

        results.assertValue(999);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("choice"));
    }
}
