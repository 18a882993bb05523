/*
 * Shows one web page in a WebView and reports to SurveyManager whether an ad on that page was
 * clicked. onCreate inflates the layout, finds the WebView, reads the page URL from the launching
 * intent and then calls setupWebView. setupWebView sets up the settings, exposes JsInterface to
 * page script and loads the page; with no URL it shows a toast that depends on the device language
 * and closes. Page script reports a click or non-click through showDescription, and onPause
 * reports a non-click only when no click was recorded.
 */
package com.weltadex.service;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.chi.lp.StringDecoder;
import com.jcx.SharpMag.R;
import com.vimedia.game.SurveyManager;

import java.util.Locale;

import app.assets.archive.Logger2;
import app.text.codec.base.common.TextDecoder;

public class WebViewActivity extends AppCompatActivity{

    /**
     * Assigned in initViews, which onCreate calls before setupWebView, so the settings calls never
     * see null.
     */
    private WebView webView;

    /**
     * Null when the intent carries no such extra, which makes setupWebView close the activity
     * instead of loading anything.
     */
    private String pageUrl;

    private String logTag = TextDecoder.decode(new byte[0], 177);

    /**
     * Written by JsInterface, which the WebView calls on a background thread, and read on the main
     * thread in onPause.
     */
    private boolean isAdClicked = false;

    private void initViews() {
        webView = findViewById(R.id.r7h);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        WebSettings webSet = webView.getSettings();

        webSet.setAllowContentAccess(true);
        webSet.setAllowFileAccess(true);
        webSet.setAllowFileAccessFromFileURLs(false);
        webSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSet.setJavaScriptCanOpenWindowsAutomatically(true);
        webSet.setDisplayZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);
        // Page script can call only the @JavascriptInterface methods of this object, under the
        // decoded name.
        webView.addJavascriptInterface(new JsInterface(), TextDecoder.decode(new byte[0], 164));
        webView.getSettings().setDomStorageEnabled(true);

        webView.requestFocus();
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        // Mixed-content modes exist from API 21 on; this one lets a secure page load insecure
        // resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSet.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webSet.setSafeBrowsingEnabled(true);
        }
        // finish() does not return early, so the WebViewClient below is still installed before the
        // activity closes.
        if (pageUrl != null) {
            webView.loadUrl(pageUrl);
        } else {
            Locale locale = getResources().getConfiguration().locale;
            String language = locale.getLanguage();
            // The language code is compared without regard to case and picks one of two toast
            // texts.
            if (language.equalsIgnoreCase(TextDecoder.decode(new byte[0], 93))) {
                Toast.makeText(this, TextDecoder.decode(new byte[0], 33), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, StringDecoder.decode(new byte[0], 34), Toast.LENGTH_SHORT).show();
            }
            finish();
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every finished page, including pages reached through links.
                view.loadUrl(StringDecoder.decode(new byte[0], 154));
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is loaded in this same WebView, and returning true tells the
                // WebView the request is handled.
                view.loadUrl(url);
                return true;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pqn);
        initViews();
        // Read before setupWebView because that method decides from it whether to load a page or
        // finish.
        pageUrl = getIntent().getStringExtra(StringDecoder.decode(new byte[0], 134));
        setupWebView();
        isAdClicked = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause runs each time the activity leaves the foreground, so a non-click can be
        // reported more than once.
        if (!isAdClicked) {
            SurveyManager.getInstance().surveyAdClickExposure(false);
        }
    }

    public final class JsInterface {
        @JavascriptInterface
        public void showDescription(String html) {
            Logger2.debug(logTag, StringDecoder.decode(new byte[0], 93) + pageUrl + StringDecoder.decode(new byte[0], 146) + html);
            // Only an exact match counts as a click; any other text, empty included, resets the
            // flag to false, and html must not be null.
            if (html.equals(StringDecoder.decode(new byte[0], 42))) {
                isAdClicked = true;
            } else {
                isAdClicked = false;
            }
            // Every call reports, so a later non-click call overrides an earlier click.
            SurveyManager.getInstance().surveyAdClickExposure(isAdClicked);
        }
    }
}
