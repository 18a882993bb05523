/*
 * Places red packet widgets through Robolectric's widget manager and inspects the outcome. The
 * first test checks that the provider built its remote views, that one placement is counted in
 * storage, and that a click PendingIntent exists for MainActivity with the widget-launch extras.
 * The second test fixes the drawable choice in a static and checks that the main and the alternate
 * provider both draw that resource into their image view. MMKV is opened and the click target
 * class is set before each placement.
 */
package com.zallazo.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.ImageView;

import com.home.screen.MainActivity;
import com.jcx.SharpMag.R;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import app.ad.core.AdInfo2;
import app.ad.core.AdManager;
import app.assets.archive.FileUtils;

@RunWith(RobolectricTestRunner.class)
public class RedPackWidgetProviderTest {

    @Test
    public void placedWidgetShowsTheRedPacketAndItsClickOpensTheSetActivityAsAWidgetLaunch() {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app); // the widget count is kept in MMKV, which the app's start opens
        // The click intent looked up below targets MainActivity, so this static is set to that
        // class before the widget is placed.
        AdInfo2.title = MainActivity.class;

        // Creating the widget runs the provider's update, which builds the remote views and its
        // click intent.
        shadowOf(AppWidgetManager.getInstance(app)).createWidget(RedPackWidgetProvider.class, R.layout.yta);

        assertNotNull(RedPackWidgetProvider.remoteViews);
        // One placement must leave the stored widget count at one.
        assertEquals(1, FileUtils.getInt("", "widget_num", 0));
        // FLAG_NO_CREATE returns only an existing PendingIntent that matches this request code and
        // an intent that filter-equals this one (component and package; extras are not compared),
        // or null if there is none, so a non-null result proves the widget registered it.
        PendingIntent click = PendingIntent.getActivity(app, R.id.ztg,
                new Intent(app, MainActivity.class).setPackage(app.getPackageName()),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        assertNotNull(click);
        // The saved intent keeps the extras the provider put on it, which the two checks below
        // read.
        Intent opened = shadowOf(click).getSavedIntent();
        assertEquals("widget_launch", opened.getStringExtra("launchType"));
        assertEquals("homepage", opened.getStringExtra("showType"));
    }

    @Test
    public void placedWidgetsShowTheRedPacketDrawnForThem() {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        AdInfo2.title = MainActivity.class;
        // Fixing the drawable here makes both providers' output predictable.
        AdManager.widgetDrawable = R.drawable.h1; // the one drawn at random, kept for the process

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int placed = widgets.createWidget(RedPackWidgetProvider.class, R.layout.yta);
        int placedAlt = widgets.createWidget(RedPackWidgetAltProvider.class, R.layout.yta);

        ImageView image = widgets.getViewFor(placed).findViewById(R.id.ztg);
        ImageView imageAlt = widgets.getViewFor(placedAlt).findViewById(R.id.ztg);
        // Each image view must have been created from exactly this drawable resource.
        assertEquals(R.drawable.h1, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.h1, shadowOf(imageAlt.getDrawable()).getCreatedFromResId());
        // The static is reset so the fixed choice does not carry into other tests.
        AdManager.widgetDrawable = 0;
    }
}
