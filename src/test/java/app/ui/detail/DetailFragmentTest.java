/*
 * Adds DetailFragment to an activity and taps its subtitle twice. After the first tap the first
 * line of the title must equal the application label, and after the second tap it must differ from
 * it.
 */
package app.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The detail page: a tap on its subtitle expands the title to the app's detail text and collapses it again. */
@RunWith(RobolectricTestRunner.class)
public class DetailFragmentTest {
    @Test
    public void subtitleTapTogglesTheDetailText() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DetailFragment fragment = new DetailFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        Application app = RuntimeEnvironment.getApplication();
        // The expected text is the label the package manager reports for this app, so the test
        // follows whatever label the app is given.
        String label = app.getPackageManager().getApplicationLabel(app.getApplicationInfo()).toString();
        fragment.getBinding().subtitleView.performClick();
        // Only the part before the first newline is compared, so any further lines the expanded
        // title carries do not matter.
        assertEquals(label, fragment.getBinding().titleView.getText().toString().split("\n")[0]);
        fragment.getBinding().subtitleView.performClick();
        // This check only proves that the first line changed away from the label, not what it
        // became.
        assertNotEquals(label, fragment.getBinding().titleView.getText().toString().split("\n")[0]);
    }
}
