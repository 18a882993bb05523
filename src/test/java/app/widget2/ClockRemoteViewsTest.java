/*
 * Gives the clock widget's provider a one-item hot-word list and places a widget through
 * Robolectric's app-widget shadow. It then checks the weekday and word rows, and that a click on
 * the word starts the fragment host activity with the word as an extra.
 */
package app.widget2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.image.widget.lifecycle.NewsItem;
import app.keyboard.AppContext;
import com.cachewidget.WidgetProvider;
import com.chi.lp.StringDecoder;
import com.jcx.SharpMag.R;
import com.quanerel.FragmentHostActivity;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The clock widget: placed, it shows the day and the top hot word, and a tap on the word opens its search list. */
@RunWith(RobolectricTestRunner.class)
public class ClockRemoteViewsTest {

    @Test
    public void placedWidgetShowsTheDayAndTheHotWordWhoseTapOpensItsList() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.INSTANCE.init(app);
        NewsItem item = new NewsItem();
        item.setHotWord("torch");
        // Set before createWidget, which runs the provider's update straight away.
        WidgetProvider.updateItems(Collections.singletonList(item));

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(WidgetProvider.class, R.layout.vm2);
        View widget = widgets.getViewFor(id);

        // DateFormatSymbols' weekday array is indexed by Calendar's DAY_OF_WEEK, 1 for Sunday
        // through 7, with index 0 left empty.
        String weekday = new DateFormatSymbols().getWeekdays()[Calendar.getInstance().get(Calendar.DAY_OF_WEEK)];
        assertEquals(weekday, ((TextView) widget.findViewById(R.id.df1)).getText().toString());
        // endsWith leaves room for text placed before the word.
        assertTrue(((TextView) widget.findViewById(R.id.nl8)).getText().toString().endsWith("torch"));

        // Here the click starts the activity directly; no broadcast has to be relayed by hand.
        widget.findViewById(R.id.dhi).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(FragmentHostActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("torch", opened.getStringExtra(StringDecoder.decode(new byte[]{}, 176)));
    }
}
