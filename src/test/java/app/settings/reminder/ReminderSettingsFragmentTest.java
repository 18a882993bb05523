package app.settings.reminder;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.SwitchPreferenceCompat;
import app.settings2.SettingsStore;
import com.tencent.mmkv.MMKV;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Reminder settings: switching a mute on keeps it on for 24 hours, also on the next visit. */
@RunWith(RobolectricTestRunner.class)
public class ReminderSettingsFragmentTest {

    // Each visit gets its own screen: the page is not torn down here (RecyclerView's pool clearing needs a newer core).
    private ReminderSettingsFragment open() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        FragmentActivity activity = controller.get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        controller.setup();
        ReminderSettingsFragment page = ReminderSettingsFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ShadowLooper.idleMainLooper();
        return page;
    }

    @Test
    public void aMuteSwitchedOnStaysOn() {
        MMKV.initialize(RuntimeEnvironment.getApplication()); // as the app's start does
        SettingsStore.getLazyInstance().writeLongSetting4(0);
        // The switch's key is hidden: "#63" is its token, as in xml q8j.
        SwitchPreferenceCompat mute = open().findPreference("#63");
        assertFalse(mute.isChecked());

        mute.performClick();

        assertTrue(Math.abs(System.currentTimeMillis() - SettingsStore.getLazyInstance().readLongSetting4()) < 60_000);
        assertTrue(((SwitchPreferenceCompat) open().findPreference("#63")).isChecked());
    }
}
