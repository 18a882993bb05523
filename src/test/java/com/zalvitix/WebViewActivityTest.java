/*
 * Checks that the web view activity loads the URL named in its start intent, with mixed content
 * never allowed. It then calls the JavaScript bridge registered on that WebView directly, as page
 * script would, and checks that the activity's result becomes the reward code.
 */
package com.zalvitix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.text.res.strings.decoder.AdOpenCallback;

import com.chi.lp.StringDecoder;
import com.jcx.SharpMag.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void loadsTheUrlItWasStartedWithAndAPageCanGiveTheReward() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra(StringDecoder.decode(new byte[0], 88), "https://example.org/offer");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, start).setup().get();
        WebView web = activity.findViewById(R.id.jtj);
        assertEquals("https://example.org/offer", shadowOf(web).getLastLoadedUrl());
        // HTTP content inside an HTTPS page must be blocked.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());

        // the page's script calls the bridge the activity put on its WebView
        ((WebViewActivity.JsBridge) shadowOf(web).getJavascriptInterface(AdOpenCallback.decode(new byte[0], 207))).giveReward("coins");
        // A reward call from the bridge must set the activity's result to the reward code.
        assertEquals(WebViewActivity.RESULT_REWARD, shadowOf(activity).getResultCode());
    }
}
