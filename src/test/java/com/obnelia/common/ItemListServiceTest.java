/*
 * Checks the rows a home-screen widget's list factory builds. Items put into WidgetProvider's
 * static cache are what the factory is expected to load in onCreate; each row comes back as
 * RemoteViews, which the test applies to a real view tree to inspect. A row inside the cached list
 * shows the item's hot word and hides two views.
 */
package com.obnelia.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.image.widget.lifecycle.NewsItem;
import com.cachewidget.WidgetProvider;
import com.jcx.SharpMag.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItemListServiceTest {

    @Test
    public void newsWidgetRowsShowTheCachedHotWords() {
        Context context = RuntimeEnvironment.getApplication();
        List<NewsItem> items = new ArrayList<>();
        for (String word : new String[]{"first", "second"}) {
            NewsItem item = new NewsItem();
            item.setHotWord(word);
            items.add(item);
        }
        // The cache is filled before the factory's onCreate, which the test expects to load these
        // two items.
        WidgetProvider.updateItems(items);

        ItemListService.ItemsFactory factory = new ItemListService.ItemsFactory(context);
        factory.onCreate();

        // Position 1 is the second item, so its text must end in "second"; endsWith allows text
        // before the word.
        View row = factory.getViewAt(1).apply(context, new FrameLayout(context));
        assertTrue(((TextView) row.findViewById(R.id.f3c)).getText().toString().endsWith("second"));
        assertEquals(View.GONE, row.findViewById(R.id.pf3).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.b28).getVisibility());

        // Past the cached items, a row shows the status text instead.
        View empty = factory.getViewAt(5).apply(context, new FrameLayout(context));
        // Position 5 lies past the two cached items, so the row hides this view and shows the view
        // that was hidden for a real item.
        assertEquals(View.GONE, empty.findViewById(R.id.u_j).getVisibility());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.b28).getVisibility());
    }
}
