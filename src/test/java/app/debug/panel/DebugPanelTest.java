package app.debug.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import com.jcx.SharpMag.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import ads.sdk.core.CacheFlagStore;
import app.refresh.scheduler.SettingsPrefs;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The debug panel's pages: the settings switch, the asset rows and the log toggle. */
@RunWith(RobolectricTestRunner.class)
public class DebugPanelTest {

    @Test
    public void panelListsItsRowsAndItsSwitchSetsTheLogFlag() {
        FragmentActivity activity = startActivity();
        DebugInfoFragment panel = new DebugInfoFragment();
        panel.show(activity.getSupportFragmentManager(), "debug");
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < 100 && panel.getRecyclerView().getAdapter() == null; i++) ShadowLooper.idleMainLooper();

        assertEquals(23, panel.getRecyclerView().getAdapter().getItemCount());
        CompoundButton logSwitch = panel.getView().findViewById(R.id.logSwitch);
        logSwitch.setChecked(!logSwitch.isChecked());
        ShadowLooper.idleMainLooper();
        assertEquals(logSwitch.isChecked(), CacheFlagStore.isActive());
    }

    private static FragmentActivity startActivity() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        return controller.setup().get();
    }

    @Test
    public void settingsSwitchIsKeptInTheRefreshSettings() {
        FragmentActivity activity = startActivity();
        SettingsFragment page = SettingsFragment.newInstance();
        page.show(activity.getSupportFragmentManager(), "settings");
        ShadowLooper.idleMainLooper();
        boolean before = SettingsPrefs.INSTANCE.isEnabled();
        assertEquals(before, page.binding3.toggleSwitch.isChecked());

        page.binding3.toggleSwitch.performClick();

        assertNotEquals(before, SettingsPrefs.INSTANCE.isEnabled());
        page.binding3.toggleSwitch.performClick(); // leaves the refresh switch as it was
    }

    @Test
    public void assetRowSplitsNameAndSuffix() throws Exception {
        AdCore.AssetListItem row = new AdCore.AssetListItem("font-1.2");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> row.loadData(cont));
        assertEquals("font", row.getTitle().toString());
        assertEquals("1.2", row.getSubtitle().toString());
    }
}
