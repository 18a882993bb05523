/*
 * Drives the download tips web card through its JavaScript bridge. showCard opens an AdDialog,
 * checks that the WebView loaded the configured URL and returns the bridge object registered on
 * it. call sends one JSON action and drains the main looper. The test walks three outcomes in
 * order: status 1 keeps the card past two seconds and a hide action closes it; status 0 closes it
 * with the failure toast; a page that never reports closes once two seconds pass. Each step needs
 * the previous dialog closed, because AdDialog refuses a second show.
 */
package com.kwad.components.core.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.kwad.components.core.webview.JsBridge;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import text.codec.runtime.strings.ObfuscatedHelper;

@RunWith(RobolectricTestRunner.class)
public class DownloadTipsWebCardPresenterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private JsBridge showCard() {
        AdDialog.DialogConfig config = new AdDialog.Builder().setAdTemplate(new AdTemplate())
                .setUrl("https://ads.example/tips.html").build();
        assertTrue(AdDialog.showDialog(activity, config));
        WebView webView = ShadowDialog.getLatestDialog().findViewById(R.id.ksad_download_tips_web_card_webView);
        assertEquals("https://ads.example/tips.html", shadowOf(webView).getLastLoadedUrl());
        // The bridge is fetched by the interface name it was registered under on the web view.
        return (JsBridge) shadowOf(webView).getJavascriptInterface(ObfuscatedHelper.decode(new byte[]{}, 60));
    }

    private static void call(JsBridge bridge, String action, String data) throws Exception {
        // callAdBridge takes one JSON string with action and data, where data is itself a
        // JSON-encoded string.
        bridge.callAdBridge(new JSONObject().put("action", action).put("data", data).toString());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theCardStaysOnceItsPageLoadsClosesOnItsHideCallAndOnAFailedOrLatePage() throws Exception {
        JsBridge bridge = showCard();
        call(bridge, "pageStatus", "{\"status\":1}");
        // Two seconds is the delay after which an unreported page closes the card (last step), so
        // the card still showing shows that status 1 cancelled that close.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(AdDialog.isDialogShowing());
        call(bridge, "hide", "{}");
        assertFalse(AdDialog.isDialogShowing());

        // Status 0 reports a failed page, so the dialog must close at once and the failed-tips
        // string must be toasted.
        call(showCard(), "pageStatus", "{\"status\":0}");
        assertFalse(AdDialog.isDialogShowing());
        assertEquals(activity.getString(R.string.ksad_web_card_failed_tips), ShadowToast.getTextOfLatestToast());

        // No pageStatus is sent here, so the card must close on its own once the two seconds
        // elapse.
        showCard();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(AdDialog.isDialogShowing());
    }
}
