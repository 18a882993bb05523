package com.selnobex.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The web page screen: started with a title and an address, it shows the title and loads the address in its WebView. */
@RunWith(RobolectricTestRunner.class)
public class WebPageActivityTest {

    @Test
    public void startedPageShowsItsTitleAndLoadsItsAddress() {
        Application app = RuntimeEnvironment.getApplication();
        WebPageActivity.Companion.startActivity(app, "News", "https://example.test/page", WebPageActivity.MODE_DEFAULT, null);
        Intent started = shadowOf(app).getNextStartedActivity();
        WebPageActivity page = Robolectric.buildActivity(WebPageActivity.class, started).setup().get();

        assertEquals("News", page.binding.title.getText().toString());
        assertEquals("https://example.test/page", shadowOf(page.binding.webView).getLastLoadedUrl());
    }
}
