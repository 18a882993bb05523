/*
 * Exercises IntDialogResultHost, which shows a dialog or fragment under a tag and hands back an
 * RxJava stream of int results. The first test follows a shown dialog: an emitted result reaches
 * the subscriber, and the stream completes only when the owning activity is destroyed. The second
 * test shows that when the tag is already in the FragmentManager, each of the three show methods
 * answers 0 and completes.
 */
package app.ui.dialog;

import static org.junit.Assert.assertNotNull;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.base.BaseFragment;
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
        // The theme is set before setup because the AppCompat dialog fragment needs an AppCompat
        // theme when its dialog is created.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        controller.setup();
        FragmentManager fm = activity.getSupportFragmentManager();
        IntDialogResultHost host = new IntDialogResultHost(activity);

        TestObserver<Integer> results = host.showDialog(fm, "consent", new AppCompatDialogFragment()).test();
        // Showing goes through a fragment transaction, so the looper must run before the tag can
        // be found.
        ShadowLooper.idleMainLooper();
        assertNotNull(fm.findFragmentByTag("consent"));

        // emit pushes -1 to the current subscriber, and the stream stays open because one result
        // does not end it.
        host.emit(-1);
        results.assertValues(-1).assertNotComplete();

        // Completion is tied to the activity lifecycle: only after destroy does the observer
        // complete, and -1 is still its only value.
        controller.pause().stop().destroy();
        results.assertValues(-1).assertComplete();
    }

    @Test
    public void aTagAlreadyShownAnswersTheCancelResultAndCompletes() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        // A plain fragment that already holds the tag is enough to make the host treat the dialog
        // as shown.
        fm.beginTransaction().add(new Fragment(), "consent").commitNow();
        IntDialogResultHost host = new IntDialogResultHost(activity);
        BaseFragment page = new BaseFragment() {
            @Override
            public int getLayoutId() {
                return 0;
            }

            @Override
            public void onViewInitialized() {
            }
        };

        // Each show call answers 0 and completes as soon as it is subscribed, so nothing here
        // waits on the looper.
        host.showDialog(fm, "consent", new AppCompatDialogFragment()).test().assertValues(0).assertComplete();
        host.showFragment(fm, "consent", page).test().assertValues(0).assertComplete();
        host.showInContainer(fm, android.R.id.content, "consent", page).test().assertValues(0).assertComplete();
    }
}
