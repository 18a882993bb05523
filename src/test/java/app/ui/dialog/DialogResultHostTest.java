package app.ui.dialog;

import static org.junit.Assert.assertNotNull;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.rxjava3.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DialogResultHostTest {

    @Test
    public void aShownDialogsResultReachesItsSubscriberAndTheOwnersEndCompletesIt() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        FragmentActivity activity = controller.get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        controller.setup();
        FragmentManager fm = activity.getSupportFragmentManager();
        IntDialogResultHost host = new IntDialogResultHost(activity);

        TestObserver<Integer> results = host.showDialog(fm, "consent", new AppCompatDialogFragment()).test();
        ShadowLooper.idleMainLooper();
        assertNotNull(fm.findFragmentByTag("consent"));

        host.emit(-1);
        results.assertValues(-1).assertNotComplete();

        controller.pause().stop().destroy();
        results.assertValues(-1).assertComplete();
    }
}
