package com.home.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.jcx.SharpMag.R;

import android.app.Application;

import com.google.gson.Gson;

import app.base.AppHolder;
import app.di.context.AppDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.core2.AppCore;
import app.databinding4.TabRegistry;
import app.pager.item.FragmentPageItem;
import app.tabs.page.TabPageFragment;

/** The home screen: setupUi puts the tab pages of the build into it, one pager tab each, each showing its label. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensWithTheTabPagesOfTheBuild() {
        // what the app's start does: the app-wide component is handed to AppHolder
        AppHolder.INSTANCE.setDelegate(new AppDelegate() {
            @Override public Application getApplication() { return RuntimeEnvironment.getApplication(); }
            @Override public Gson getGson() { return new Gson(); }
        });
        // and, once in the foreground, its module initializer hands the application to AppCore and app.core.AppHolder
        AppCore.init(RuntimeEnvironment.getApplication());
        app.core.AppHolder.INSTANCE.setApplication(RuntimeEnvironment.getApplication());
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
