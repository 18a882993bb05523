/*
 * Checks TabRegistry's visible tabs against the live status that StatusMonitor publishes. Two test
 * pages, of widths 1 and 2, are registered. When the status is flipped, the page shown and the
 * page hidden swap places. FlagChecker.isDisabled is checked alongside, since it reads the same
 * status inverted.
 */
package app.tabs.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import android.app.Application;

import com.google.gson.Gson;

import app.base.AppHolder;
import app.di.context.AppDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.databinding4.TabRegistry;
import app.navigation.launch.FlagChecker;
import app.pager.item.FragmentPageItem;
import app.vpn.status.StatusMonitor;

/** TabRegistry's flag rule: a page of width 1 shows only while the SDK flag is clear, one of width 2 only while it is set. */
@RunWith(RobolectricTestRunner.class)
public class TabFlagTest {

    /**
     * A page item that differs only by its page width, which is the value the registry's flag rule
     * reads. The other getters answer fixed platform drawables and a title that names the width.
     */
    static class Page extends FragmentPageItem {
        final int width;

        Page(int width) {
            this.width = width;
        }

        @Override public Fragment createFragment() { return new Fragment(); }
        @Override public int getIconRes() { return android.R.drawable.star_on; }
        @Override public String getTitle() { return "width " + width; }
        @Override public int getPosition() { return android.R.drawable.star_off; }
        @Override public int getSelectedIconRes() { return android.R.drawable.star_on; }
        @Override public int getPageWidth() { return width; }
    }

    @Test
    public void aTabWhoseFlagIsOffIsNotShown() {
        // what the app's start does: the app-wide component is handed to AppHolder
        AppHolder.INSTANCE.setDelegate(new AppDelegate() {
            @Override public Application getApplication() { return RuntimeEnvironment.getApplication(); }
            @Override public Gson getGson() { return new Gson(); }
        });
        TabRegistry registry = TabRegistry.Companion.getInstance();
        Page clearOnly = new Page(1);
        Page setOnly = new Page(2);
        registry.addTab(clearOnly);
        registry.addTab(setOnly);
        // The cast depends on getLiveStatus answering a MutableLiveData. setValue on the main
        // thread changes the value at once, so the checks that follow see it.
        MutableLiveData<Boolean> monitor = (MutableLiveData<Boolean>) StatusMonitor.INSTANCE.getLiveStatus();

        // A true status leaves isDisabled false, meaning the flag is clear: the width-1 page shows
        // and the width-2 page is hidden.
        monitor.setValue(true);
        assertFalse(FlagChecker.INSTANCE.isDisabled());
        List<FragmentPageItem> shown = registry.getVisibleTabs();
        assertTrue(shown.contains(clearOnly));
        assertFalse(shown.contains(setOnly));

        // A false status sets the flag, and the two pages swap: width 2 now shows and width 1 is
        // hidden.
        monitor.setValue(false);
        assertTrue(FlagChecker.INSTANCE.isDisabled());
        shown = registry.getVisibleTabs();
        assertFalse(shown.contains(clearOnly));
        assertTrue(shown.contains(setOnly));
        // While the flag is set, only one of the tabs that createTabs builds is left out, here the
        // width-1 page. So with n tabs built, n − 1 show.
        assertEquals(registry.createTabs().size() - 1, shown.size());
    }
}
