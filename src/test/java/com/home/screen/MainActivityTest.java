package com.home.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.jcx.SharpMag.R;

import app.core2.util.AdInitListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import app.databinding4.TabRegistry;
import app.pager.item.FragmentPageItem;
import app.tabs.page.TabPageFragment;

/** The home screen, the process's first activity (a cold start): setupUi puts the tab pages of the build into it, one pager tab each, each showing its label. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensAsTheFirstActivityWithTheTabPagesOfTheBuild() {
        // the holders' values an earlier test's start left go: this start has to set them
        ReflectionHelpers.setStaticField(app.core.AppHolder.class, "application", null);
        ReflectionHelpers.setStaticField(AdInitListener.class, "application", null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("TabPageFragment");
        assertTrue(page instanceof TabPageFragment);
        TabLayout tabLayout = page.requireView().findViewById(R.id.hwx);
        List<FragmentPageItem> visible = TabRegistry.Companion.getInstance().getVisibleTabs();
        assertEquals(visible.size(), tabLayout.getTabCount());
        assertTrue(tabLayout.getTabCount() >= 5);
        String[] services = {"TabService", "WallpaperFragmentProvider", "FragmentRouterService", "PanelService", "CardServiceA"};
        for (int i = 0; i < services.length; i++) {
            assertEquals(services[i], visible.get(i).getClass().getSimpleName());
            assertEquals(visible.get(i).getTitle(), String.valueOf(tabLayout.getTabAt(i).getText()));
            // the tab's own view (TabItemView, layout mpo) shows its label: laid out with a height
            TextView label = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.aiq);
            assertEquals(visible.get(i).getTitle(), String.valueOf(label.getText()));
            assertTrue(label.getHeight() > 0);
        }
        assertEquals(activity.getString(R.string.h8g), String.valueOf(tabLayout.getTabAt(0).getText()));
    }
}
