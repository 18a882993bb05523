package app.debug.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
    public void settingsSwitchIsKeptInTheRefreshSettings() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        FragmentActivity activity = controller.get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        controller.setup();
        SettingsFragment page = SettingsFragment.newInstance();
        page.show(activity.getSupportFragmentManager(), "settings");
        ShadowLooper.idleMainLooper();
        boolean before = SettingsPrefs.INSTANCE.isEnabled();
        assertEquals(before, page.binding3.toggleSwitch.isChecked());

        page.binding3.toggleSwitch.performClick();

        assertNotEquals(before, SettingsPrefs.INSTANCE.isEnabled());
    }

    @Test
    public void assetRowSplitsNameAndSuffix() throws Exception {
        AdCore.AssetListItem row = new AdCore.AssetListItem("font-1.2");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> row.loadData(cont));
        assertEquals("font", row.getTitle().toString());
        assertEquals("1.2", row.getSubtitle().toString());
    }

    @Test
    public void logToggleWritesTheCacheFlag() {
        LogToggleViewModel model = new LogToggleViewModel();
        model.getLogEnabled().setValue(true);
        model.saveLogState();
        assertTrue(CacheFlagStore.isActive());
    }
}
