/*
 * Hosts SettingsFragment and checks its menu list: there are four rows by default, and the first
 * shows the app name from SdkManager and opens a view intent whose id query parameter is the
 * package name. A second test detaches and reattaches the fragment so its view is rebuilt, and
 * checks that the rows are not added a second time.
 */
package app.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import ads.sdk.core.SdkManager;
import app.client.ui.databinding.SettingsItemBinding;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings page: its menu rows, the rate row showing the app name and opening the store page. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    @Test
    public void menuListsRowsAndRateRowOpensStore() {
        Application app = RuntimeEnvironment.getApplication();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SettingsFragment fragment = new SettingsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Idling for 100 ms lets the list lay out, which findViewHolderForAdapterPosition needs;
        // before layout it returns null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        RecyclerView list = fragment.viewBinding.persistent;
        // rate, update notes, warning and share logs; the extra action and the toggle stay off by default
        assertEquals(4, list.getAdapter().getItemCount());
        // Position 0 must be the rate row, and the holder's binding is cast to
        // SettingsItemBinding, so a different row type there would throw.
        SettingsItemBinding rate = (SettingsItemBinding) ((SettingsFragment.MenuViewHolder) list.findViewHolderForAdapterPosition(0)).getBinding();
        assertEquals(SdkManager.INSTANCE.getAppName(), rate.subtitle.getText().toString());

        rate.getRoot().performClick();
        // The click's intent is read from the activity's record of started activities, and it is
        // null if the click started nothing.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // Only the id query parameter is checked, against the package name; the rest of the store
        // address is not asserted.
        assertEquals(activity.getPackageName(), started.getData().getQueryParameter("id"));
    }

    @Test
    public void aViewRebuiltFromTheBackStackListsEachRowOnce() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SettingsFragment fragment = new SettingsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Detach then attach destroys and recreates the fragment's view while the fragment
        // instance lives on, which is where rows could be appended a second time.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        // The count is still 4, not 8, so rebuilding the view does not add the rows again.
        assertEquals(4, fragment.viewBinding.persistent.getAdapter().getItemCount());
    }
}
