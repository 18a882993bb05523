/*
 * Checks that the web view activity loads the page named in its start intent and that, on pause,
 * the survey manager gets one more exposure entry, marked false because nothing was clicked. It
 * also checks that the activity finishes when started with no URL.
 */
package com.weltadex.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import com.chi.lp.StringDecoder;
import com.jcx.SharpMag.R;
import com.vimedia.game.SurveyManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

  @Test
  public void loadsTheGivenPageAndReportsAnUnclickedExposureOnPause() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
        .putExtra(StringDecoder.decode(new byte[0], 134), "https://example.com/page");
    ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
    WebView webView = controller.get().findViewById(R.id.r7h);
    assertEquals("https://example.com/page", shadowOf(webView).getLastLoadedUrl());

    // The exposure list is read before pausing, because the survey manager is a singleton that may
    // already hold entries from earlier tests.
    int before = SurveyManager.getInstance().exposures().size();
    controller.pause();
    List<Boolean> exposures = SurveyManager.getInstance().exposures();
    assertEquals(before + 1, exposures.size());
    // The newest entry must be false, since the page was never clicked.
    assertFalse(exposures.get(exposures.size() - 1));
  }

  @Test
  public void withoutAUrlThePageCloses() {
    // Only create is run, so finishing must already be set during onCreate.
    WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, new Intent()).create().get();
    assertTrue(activity.isFinishing());
  }
}
