/*
 * Checks that DefaultIntDialog, asked to show a dialog under a tag that a fragment already holds,
 * emits its default result of 0 and then completes.
 */
package app.rx.dialog;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogObservableTest {

    @Test
    public void aTagAlreadyShownAnswersTheDefaultResultAndCompletes() {
        FragmentManager fm = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
        // commitNow adds the fragment synchronously, so the "choice" tag is already taken when
        // show runs on the next line.
        fm.beginTransaction().add(new Fragment(), "choice").commitNow();

        new DefaultIntDialog().show(fm, "choice", new AppCompatDialogFragment()).test().assertValues(0).assertComplete();
    }
}
