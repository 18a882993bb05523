package com.kwad.sdk.core.webview.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebViewClient;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.webview.KsAdWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdWebViewClientTest {
    @Test
    public void aLinkThePageOpensLaunchesTheAppOrIsLeftToTheInterceptor() {
        Context context = RuntimeEnvironment.getApplication();
        String link = "market://details?id=com.example.app";
        Intent launch = new Intent(StringDecoder.decode(new byte[]{}, 252), Uri.parse(link));
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.example.market";
        app.activityInfo.name = "Main";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(launch, app);

        KsAdWebView webView = new KsAdWebView(context);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        List<String> results = new ArrayList<>();
        webView.getClientConfig().setResultCallback(new KsAdWebView.ResultCallback() {
            public void onSuccess() {
                results.add("success");
            }

            public void onFailed() {
                results.add("failed");
            }
        });
        AdLog.REPORTED.clear();

        assertTrue(client.shouldOverrideUrlLoading(webView, link));
        assertEquals("[success]", results.toString());
        assertEquals(launch.getData(), shadowOf((android.app.Application) context).getNextStartedActivity().getData());
        assertTrue(AdLog.REPORTED.get(0).startsWith("launch-success"));

        webView.getClientConfig().setUrlInterceptor((view, url) -> true);
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://landing.example/page"));
        assertEquals(1, results.size());
    }

    @Test
    public void aPageWithTheTimeoutCheckOffStillHandsLinksToTheInterceptor() {
        KsAdWebView webView = new KsAdWebView(RuntimeEnvironment.getApplication());
        List<String> seen = new ArrayList<>();
        webView.getClientConfig().enableTimeoutCheck(false).setUrlInterceptor((view, url) -> seen.add(url));

        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://landing.example/page");
        assertEquals("[https://landing.example/page]", seen.toString());
    }
}
