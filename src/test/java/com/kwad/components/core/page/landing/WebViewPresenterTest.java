/*
 * Binds WebViewPresenter to a root holding a KsAdWebView and to a caller context whose ad template
 * carries one AdInfo with an h5Url, then checks that the view loaded that URL. It then calls the
 * registered JavaScript bridge with a getWebContext action and a callback name, drains the main
 * looper and reads the script evaluated on the view. That script must invoke the callback with a
 * JSON object whose result is 1 and whose data lists the single ad template.
 */
package com.kwad.components.core.page.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.page.recycle.RecycleCallerContext;
import com.kwad.components.core.webview.JsBridge;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.base.JsonResponseItem;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.KsAdWebView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class WebViewPresenterTest {
    @Test
    public void landingPageLoadsAndItsRegisteredHandlerAnswersAJsCall() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        KsAdWebView webView = new KsAdWebView(activity);
        // The presenter finds the web view by this id inside the root passed to create.
        webView.setId(R.id.ksad_video_webView);
        root.addView(webView);
        AdInfo adInfo = new AdInfo();
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        // The landing URL comes from adConversionInfo.h5Url, and adBaseInfo is filled in alongside
        // it.
        adInfo.adConversionInfo = new AdInfo.AdConversionInfo();
        adInfo.adConversionInfo.h5Url = "https://landing.example/page";
        AdTemplate adTemplate = new AdTemplate();
        adTemplate.adInfoList = new ArrayList<JsonResponseItem>(Collections.singletonList(adInfo));
        RecycleCallerContext callerContext = new RecycleCallerContext();
        callerContext.adTemplate = adTemplate;

        WebViewPresenter presenter = new WebViewPresenter();
        // create takes the view tree first, and bind then supplies the ad through the caller
        // context, which triggers the load checked next.
        presenter.create(root);
        presenter.bind(callerContext);
        assertEquals("https://landing.example/page", shadowOf(webView).getLastLoadedUrl());

        JsBridge bridge = (JsBridge) shadowOf(webView).getJavascriptInterface(StringDecoder.decode(new byte[]{}, 63));
        bridge.callAdBridge(new JSONObject().put("action", "getWebContext").put("data", "{}").put("callback", "onContext").toString());
        // The reply reaches the web view through the main looper, so it is idled before the
        // evaluated script is read.
        shadowOf(Looper.getMainLooper()).idle();
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("onContext("));
        // Strips the leading onContext( and the trailing ), then reads one JSON value. Calling
        // toString on it lets the payload be either a bare object or a quoted JSON string before
        // it is parsed as the answer.
        JSONObject answer = new JSONObject(new org.json.JSONTokener(js.substring("onContext(".length(), js.length() - 1)).nextValue().toString());
        assertEquals(1, answer.getInt("result"));
        // One entry, matching the single ad template put in the caller context.
        assertEquals(1, answer.getJSONObject("data").getJSONArray("adTemplateList").length());
    }
}
