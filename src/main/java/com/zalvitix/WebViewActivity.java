/*
 * Shows web content in a WebView, either HTML read from a packaged asset archive or a URL taken
 * from the launching intent, and reports outcomes back to the caller as activity results. onCreate
 * configures the WebView, picks the content source and, only in URL mode, installs the page
 * client, chrome client, download listener and JavaScript bridge. Those handlers share the
 * activity's loadingView, overlayLayout, errorState and filePathCallback fields. When a page load
 * fails, the overlay appears, and tapping titleView reloads the URL. Pages can set reward or jump
 * results, open external links, start confirmed downloads queued through AdHelper, and pick files
 * through onActivityResult.
 */
package com.zalvitix;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chi.lp.StringDecoder;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import app.assets.archive.AssetArchiveLoader;
import app.assets.archive.AssetConfig;
import app.core.sdk.common.util.Logger2;
import app.assets.archive.StringCodec;
import app.ads.manager.AdSdkManager;
import app.download.task.AdHelper;
import app.share.ShareData;
import app.text.res.strings.decoder.AdOpenCallback;

public class WebViewActivity extends Activity {
    /**
     * Request code passed to startActivityForResult by openFileChooser; onActivityResult delivers
     * a file only when this code comes back.
     */
    private static final int REQUEST_FILE_CHOOSER = 0x9001;
    public View loadingView = null;
    private WebView webView;
    /**
     * 0 means no load error; the legacy onReceivedError sets it to 1, and only the titleView retry
     * click resets it to 0.
     */
    private int errorState = 0;
    private int progress = 0;
    /**
     * Pending WebView file-chooser callback, stored by onShowFileChooser and answered and cleared
     * in onActivityResult.
     */
    private ValueCallback<Uri[]> filePathCallback;
    private RelativeLayout overlayLayout;
    private TextView titleView;
    /**
     * Holds the decoded asset HTML; it stays empty when no asset applies, and that empty value
     * selects URL mode in onCreate.
     */
    public String htmlData = "";
    
    public static final String PRESET_VALUE = StringDecoder.decode(new byte[] {}, 204);

    /**
     * Result codes above Activity.RESULT_FIRST_USER (1), so the caller can tell them apart from
     * RESULT_OK and RESULT_CANCELED.
     */
    public static final int RESULT_REWARD = 2;


    public static final int RESULT_JUMP = 3;

    /**
     * Builds the page in a fixed order: it configures the WebView, reads the intent extras, tries
     * the asset HTML, loads either that HTML or the URL, wires the retry click, installs the
     * handlers and adjusts the title and layout.
     */
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String strPackageName = getPackageName();
        setContentView(com.jcx.SharpMag.R.layout.atz);

        loadingView = findViewById(com.jcx.SharpMag.R.id.hhx);
        overlayLayout = findViewById(com.jcx.SharpMag.R.id.jf7);
        titleView = findViewById(com.jcx.SharpMag.R.id.gu7);

        overlayLayout.setVisibility(View.GONE);

        TextView titleText = findViewById(com.jcx.SharpMag.R.id.uz);
        if (titleText != null) {
            // The title label text is replaced only when the device language differs from the
            // decoded language code.
            if (!getResources().getConfiguration().locale.getLanguage().equalsIgnoreCase(StringDecoder.decode(new byte[] {}, 232))) {
                titleText.setText(AdOpenCallback.decode(new byte[] {}, 225));
            }
        }

        webView = findViewById(com.jcx.SharpMag.R.id.jtj);
        webView.setBackgroundColor(Color.WHITE);
        WebSettings webSettings = webView.getSettings();
        // JavaScript and DOM storage are on because the JsBridge and the loaded pages depend on
        // them; file URLs still may not read other origins.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setLoadWithOverviewMode(true);

        webSettings.setDisplayZoomControls(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            webSettings.setSafeBrowsingEnabled(true);
        }

        Intent intentParent = getIntent();

        String strUrl = intentParent.getStringExtra(StringDecoder.decode(new byte[] {}, 88));
        // strTest reads the same extra key as strUrl, so both hold the same string; it selects the
        // orientation lock, the asset and the close-button layout below.
        String strTest = intentParent.getStringExtra(StringDecoder.decode(new byte[] {}, 88));
        String strTitle = intentParent.getStringExtra(StringDecoder.decode(new byte[] {}, 243));

        if (strTest != null && strTest.equals(StringDecoder.decode(new byte[] {}, 20)))
        {
            // Any exception from the orientation request is swallowed, so the page still loads in
            // the current orientation.
            try{
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            catch(Exception ex) {
            }
        }

        // Built-in zoom is turned on only when the title extra equals one of the two decoded
        // values; otherwise it is off.
        if( !TextUtils.isEmpty(strTitle) && (strTitle.equals(AdOpenCallback.decode(new byte[] {}, 217))||strTitle.equals(AdOpenCallback.decode(new byte[] {}, 122))))
        {
            webSettings.setBuiltInZoomControls(true);
        }
        else
        {
            webSettings.setBuiltInZoomControls(false);
        }

        int configOri = WebViewActivity.this.getResources().getConfiguration().orientation;
        // Landscape leaves text zoom at its default, and only portrait with the matching title
        // applies the width-based scale.
        if (configOri == Configuration.ORIENTATION_LANDSCAPE) {
        } 
        else if (configOri == Configuration.ORIENTATION_PORTRAIT) {
            if( !TextUtils.isEmpty(strTitle))
            {
                if( strTitle.equals(AdOpenCallback.decode(new byte[] {}, 153)))
                {
                    // scale the text zoom by the screen width relative to 860px, capped at 1.0
                    float webFactor = 1.0f;
                    DisplayMetrics metrics = getResources().getDisplayMetrics();
                    int widthPixels = metrics.widthPixels;
                    // Example: 720 px wide gives 720/860 ≈ 0.837, which rounds to 0.84 and yields
                    // text zoom (int)(230 × 0.84) = 193; a 1080 px screen gives 1.26, which is cut
                    // to 1.0 and yields 230.
                    webFactor = widthPixels / 860.0f;

                    double scaledFactor = new BigDecimal((float)webFactor).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    scaledFactor = Math.min(scaledFactor, 1.0);
                    int webTextSize = (int)(230 * scaledFactor);

                    webSettings.setTextZoom(webTextSize);
                }
            }
        }

        htmlData = "";
        try {
            String assetPath = "";
            // The asset path is chosen by matching strTest against two decoded values; any other
            // value, including null, leaves it empty and no archive is read.
            if (TextUtils.equals(AdOpenCallback.decode(new byte[] {}, 172), strTest)) {
                assetPath = AdOpenCallback.decode(new byte[] {}, 204);
            } else if (TextUtils.equals(AdOpenCallback.decode(new byte[] {}, 179), strTest)) {
                assetPath = AdOpenCallback.decode(new byte[] {}, 18);
            }

            String LOGTAG = AdOpenCallback.decode(new byte[] {}, 67);
            Logger2.debug(LOGTAG, StringDecoder.decode(new byte[] {}, 96) + assetPath);
            if (TextUtils.isEmpty(assetPath)) {
            } else {
                // The logical path is mapped through AssetConfig before the archive lookup, and
                // only the first returned entry is used.
                assetPath = AssetConfig.getInstance(WebViewActivity.this).translate(assetPath);
                LOGTAG = AdOpenCallback.decode(new byte[] {}, 98);
                Logger2.debug(LOGTAG, StringDecoder.decode(new byte[] {}, 90) + assetPath);
                List<String> fileDataList = AssetArchiveLoader.loadEntries(AdSdkManager.getManager().getContext(), "", assetPath);
                if (fileDataList != null && fileDataList.size() > 0) {
                    htmlData = fileDataList.get(0);
                    // In load mode 3 the entry is used as stored; in any other mode it goes
                    // through StringCodec.decode twice.
                    if (AssetArchiveLoader.getLoadMode() == 3) {
                    } else {
                        htmlData = StringCodec.decode(StringCodec.decode(fileDataList.get(0)));
                    }
                }
            }
        } catch (Throwable threads) {
            threads.printStackTrace();
        }

        String LOGTAG = AdOpenCallback.decode(new byte[] {}, 158);
        Logger2.debug(StringDecoder.decode(new byte[] {}, 14), LOGTAG + htmlData.length());

        // In HTML mode no WebViewClient is installed to hide the loading view later, so it is
        // hidden here before loading the data with an empty base URL.
        if (!TextUtils.isEmpty(htmlData)) {
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
            webView.loadDataWithBaseURL("", htmlData, StringDecoder.decode(new byte[] {}, 210), AdOpenCallback.decode(new byte[] {}, 239), null);
        } else {
            if (strUrl != null) {
                webView.loadUrl(strUrl);
            } else {
                // With neither HTML nor URL there is nothing to show: a language-dependent toast
                // appears and the activity finishes, although the rest of onCreate still runs.
                Toast.makeText(this, WebViewActivity.this.getResources().getConfiguration().locale.getLanguage().equalsIgnoreCase(AdOpenCallback.decode(new byte[] {}, 114)) ? StringDecoder.decode(new byte[] {}, 195) : StringDecoder.decode(new byte[] {}, 108), Toast.LENGTH_SHORT).show();
                finish();
            }
        }

        String LOGTAG2 = AdOpenCallback.decode(new byte[] {}, 75);
        Logger2.log(StringDecoder.decode(new byte[] {}, 91), LOGTAG2 + strUrl);

        // Captured as final so the anonymous click listener can reload the same URL on retry.
        final String extraUrl = strUrl;
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fades the tapped view in from alpha 0 to 1 over 300 ms as touch feedback.
                ObjectAnimator animator = ObjectAnimator.ofFloat(v, View.ALPHA, 0f, 1f);
                animator.setDuration(300);
                animator.start();

                if (WebViewActivity.this.webView != null) {
                    overlayLayout.setVisibility(View.GONE);

                    // With no URL (HTML mode or missing extra), the tap only hides the overlay.
                    // Otherwise it clears errorState before reloading so that onPageFinished does
                    // not show the overlay again for the new load.
                    if (TextUtils.isEmpty(extraUrl)) {
                    } else {
                        if (loadingView != null) {
                            loadingView.setVisibility(View.VISIBLE);
                        }
                        WebViewActivity.this.errorState = 0;
                        WebViewActivity.this.webView.loadUrl(extraUrl);
                    }
                }
            }
        });

        // Handlers and the JavaScript bridge are attached only in URL mode, so asset HTML gets no
        // page callbacks, downloads, file chooser or JsBridge.
        if (!TextUtils.isEmpty(htmlData)) {
        } else {
            webView.setWebViewClient(new WebViewHandler());
            webView.setWebChromeClient(new WebChromeHandler());
            webView.setDownloadListener(new DownloadHandler());

            // Exposes JsBridge to page scripts under the decoded object name.
            webView.addJavascriptInterface(new JsBridge(), AdOpenCallback.decode(new byte[] {}, 207));
        }

        if (strTitle != null) {
            TextView tvTitle = findViewById(com.jcx.SharpMag.R.id.key);
            tvTitle.setText(strTitle);
        }

        // When strTest is present, the close button is detached from its parent and the WebView is
        // stretched to fill the area below the view with id f22.
        if (strTest != null) {
            ImageButton btnClose = findViewById(com.jcx.SharpMag.R.id.ut5);
            if (btnClose != null) {
                ViewGroup viewGroup = (ViewGroup) btnClose.getParent();
                if (viewGroup == null) {
                } else {
                    viewGroup.removeView(btnClose);
                }

                RelativeLayout.LayoutParams relParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                relParam.addRule(RelativeLayout.BELOW, com.jcx.SharpMag.R.id.f22);
                relParam.setMargins(0, 0, 0, 0);

                webView.setLayoutParams(relParam);
            }
        }
    }

    /**
     * Starts a system chooser for an intent built from decoded action, category and MIME type; the
     * answer returns to onActivityResult under REQUEST_FILE_CHOOSER.
     */
    private void openFileChooser() {
        Intent intent = new Intent(StringDecoder.decode(new byte[] {}, 208));
        intent.addCategory(AdOpenCallback.decode(new byte[] {}, 132));
        intent.setType(StringDecoder.decode(new byte[] {}, 242));
        startActivityForResult(Intent.createChooser(intent, AdOpenCallback.decode(new byte[] {}, 3)), REQUEST_FILE_CHOOSER);
    }

    /**
     * Answers the pending file-chooser callback. On OK with a matching request code, it passes a
     * one-element array whose Uri is null when the intent or its data is missing. On cancel, it
     * passes null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        
        String LOGTAG = StringDecoder.decode(new byte[] {}, 139) + requestCode + AdOpenCallback.decode(new byte[] {}, 233);
        Logger2.debugWithStack(StringDecoder.decode(new byte[] {}, 18), LOGTAG);

        switch (resultCode) {
        case Activity.RESULT_OK:
            // An OK result for another request code returns early, so filePathCallback stays set.
            if (requestCode == REQUEST_FILE_CHOOSER) {
        	if (filePathCallback == null)
        	{
        	    return;
        	}
        	Uri resultUri = null == data ? null : data.getData();
        	Uri[] results = new Uri[] {
        		resultUri
        	};
        	filePathCallback.onReceiveValue(results);
        } else {
            return;
        }
        break;
        case Activity.RESULT_CANCELED:
        {
            if (filePathCallback == null)
            {
        	return;
            }
            filePathCallback.onReceiveValue(null);
        }
        break;
        // Any other result code returns without answering, leaving filePathCallback in place.
        default:
            return;
        }

        // Cleared only after the callback was answered, so a later chooser request starts fresh.
        filePathCallback = null;
    }

    /**
     * Back always closes the activity and never navigates the WebView's history. Any result set
     * earlier by JsBridge is what the caller receives.
     */
    @Override
    public void onBackPressed() {
        finish();
    }


    public  void onCloseButtonClick(View view)
    {
     onBackPressed();
    }


    /**
     * Sets RESULT_REWARD with no data intent and closes, replacing any result or data that
     * JsBridge set before.
     */
    public  void onFreegetButtonClick(View view)
    {
        setResult(RESULT_REWARD);
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routes the hardware back key through onBackPressed and consumes it, so the WebView never
        // sees it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final class JsBridge {
        @JavascriptInterface
        public void goback()
        {
            WebViewActivity.this.onBackPressed();
        }

        @JavascriptInterface
        public void openWeb(String url_address)
        {
            try
            {
                Uri urlWeb = Uri.parse(url_address);
                Intent webIntent = new Intent(AdOpenCallback.decode(new byte[] {}, 105), urlWeb);
                WebViewActivity.this.startActivity(webIntent);
            }
            catch(Exception exi)
            {

            }
        }

        public void ignore(String tagvalue)
        {

        }




        @JavascriptInterface
        public void giveReward(String winfo)
        {
            Intent resintent = new Intent();
            resintent.putExtra(StringDecoder.decode(new byte[] {}, 193),winfo);
            WebViewActivity.this.setResult(WebViewActivity.RESULT_REWARD,resintent);
        }

        @JavascriptInterface
        public void jumpTo(String linkinfo)
        {
            Intent resintent = new Intent();
            resintent.putExtra(StringDecoder.decode(new byte[] {}, 134),linkinfo);
            WebViewActivity.this.setResult(WebViewActivity.RESULT_JUMP,resintent);
        }

    }

    /**
     * Asks before each download. confirmDialog is non-null while a dialog is open, so a download
     * started meanwhile only replaces pendingUrl, and confirming downloads the latest URL.
     */
    public class DownloadHandler implements DownloadListener {
        public Dialog confirmDialog;
        public String pendingUrl;

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
            confirmDownload(url);
        }

        private void confirmDownload(String url) {
            pendingUrl = url;

            // Reuses an open dialog instead of stacking a second one.
            if (confirmDialog == null) {
                String strTitle = AdOpenCallback.decode(new byte[] {}, 7);
                String strMessage = AdOpenCallback.decode(new byte[] {}, 190);
                String strOK = StringDecoder.decode(new byte[] {}, 172);
                String strNO = StringDecoder.decode(new byte[] {}, 150);

                // Decoded default texts are swapped for another set when the device language
                // differs from the decoded code.
                if (!getResources().getConfiguration().locale.getLanguage().equalsIgnoreCase(StringDecoder.decode(new byte[] {}, 47))) {
                    strTitle = StringDecoder.decode(new byte[] {}, 182);
                    strMessage = AdOpenCallback.decode(new byte[] {}, 213);
                    strOK = StringDecoder.decode(new byte[] {}, 206);
                    strNO = StringDecoder.decode(new byte[] {}, 31);
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(WebViewActivity.this)
                        .setTitle(strTitle)
                        .setMessage(strMessage)
                        .setPositiveButton(strOK, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startDownload(pendingUrl);
                                confirmDialog = null;
                            }
                        })
                        .setNegativeButton(strNO, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                confirmDialog = null;
                            }
                        });
                // show() both creates and displays the dialog; touches outside it are ignored so
                // that only a button answers it.
                confirmDialog = builder.show();
                confirmDialog.setCanceledOnTouchOutside(false);
            }
        }

        /**
         * Wraps the URL in a ShareData record and queues it with AdHelper; only the URL and the
         * language-dependent summary reach the request.
         */
        private void startDownload(String url) {
            ShareData pojo = new ShareData();
            pojo.rows = 0;
            pojo.columns = 0;
            pojo.repeat = 1;
            pojo.summary = WebViewActivity.this.getResources().getConfiguration().locale.getLanguage().equalsIgnoreCase(StringDecoder.decode(new byte[] {}, 140)) ? AdOpenCallback.decode(new byte[] {}, 85) : StringDecoder.decode(new byte[] {}, 85);
            pojo.url = url;
            pojo.priority = 0;

            AdHelper downloadManager = AdHelper.getInstance(WebViewActivity.this);
            AdHelper.DownloadRequest request = new AdHelper.DownloadRequest(pojo.url);
            // The summary becomes the task tag, and the extra gets a decoded prefix plus the
            // current time in milliseconds.
            request.setTag(pojo.summary).setExtra(AdOpenCallback.decode(new byte[] {}, 42) + System.currentTimeMillis());
            downloadManager.addTask(request);
        }
    }

    /**
     * Drives the loading view and error overlay from page events, and keeps only URLs with two
     * decoded prefixes inside the WebView.
     */
    public class WebViewHandler extends WebViewClient {
        @Override
        public void onPageFinished(WebView webView, String resUrl) {

            Logger2.debugWithStack(AdOpenCallback.decode(new byte[] {}, 132), StringDecoder.decode(new byte[] {}, 163));

            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }

            // The overlay is shown again after a finished load only when an error was recorded for
            // it, so the user can retry through titleView.
            if (errorState == 1) {
                if (overlayLayout != null) {
                    overlayLayout.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onPageStarted(WebView webView, String resUrl, Bitmap favicon) {
            super.onPageStarted(webView, resUrl, favicon);
            Logger2.debugWithStack(StringDecoder.decode(new byte[] {}, 118), StringDecoder.decode(new byte[] {}, 154));
            // Each new page start hides the error overlay and shows the loading view until
            // onPageFinished.
            overlayLayout.setVisibility(View.GONE);

            if (loadingView != null) {
                loadingView.setVisibility(View.VISIBLE);
            }
        }

        @SuppressWarnings("deprecation")
	    @Override
	    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            Logger2.debugWithStack(StringDecoder.decode(new byte[] {}, 13), StringDecoder.decode(new byte[] {}, 193) + description);
            Logger2.debugWithStack(StringDecoder.decode(new byte[] {}, 88), AdOpenCallback.decode(new byte[] {}, 226) + failingUrl);

            errorState = 1;
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }

            if (view != null) {
        	view.loadUrl(AdOpenCallback.decode(new byte[] {}, 129));
                // webView here is the activity's field, not this method's parameter.
                webView.loadUrl(AdOpenCallback.decode(new byte[] {}, 118) + StringDecoder.decode(new byte[] {}, 147));
            }
            if (overlayLayout != null) {
                overlayLayout.setVisibility(View.VISIBLE);
            }
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
            if (rerr != null) {
                Logger2.debugWithStack(AdOpenCallback.decode(new byte[] {}, 184), StringDecoder.decode(new byte[] {}, 47) + rerr.getErrorCode() + AdOpenCallback.decode(new byte[] {}, 106) + rerr.getDescription());
            }
            
            if (req != null){
                Logger2.debugWithStack(StringDecoder.decode(new byte[] {}, 248), AdOpenCallback.decode(new byte[] {}, 92) + req.getUrl());
                Logger2.debugWithStack(AdOpenCallback.decode(new byte[] {}, 58), AdOpenCallback.decode(new byte[] {}, 216) + req.getMethod());

                for (Map.Entry<String, String> item : req.getRequestHeaders().entrySet()) {
                    Logger2.debugWithStack(StringDecoder.decode(new byte[] {}, 120), StringDecoder.decode(new byte[] {}, 171)+item.getKey()+StringDecoder.decode(new byte[] {}, 108)+item.getValue());
                }

            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            Logger2.debugWithStack(AdOpenCallback.decode(new byte[] {}, 27), StringDecoder.decode(new byte[] {}, 189));

            if (errorResponse != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    
                    Logger2.debugWithStack(AdOpenCallback.decode(new byte[] {}, 170), StringDecoder.decode(new byte[] {}, 220) + errorResponse.getStatusCode());
                    Logger2.debugWithStack(AdOpenCallback.decode(new byte[] {}, 116), StringDecoder.decode(new byte[] {}, 48) + errorResponse.getReasonPhrase());
                }
            }
            
            if (request != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Logger2.debugWithStack(StringDecoder.decode(new byte[] {}, 2), StringDecoder.decode(new byte[] {}, 159) + request.getUrl());
                }
            }
            // After logging status, reason and URL on API 21+, the default handling runs.
            super.onReceivedHttpError(view, request, errorResponse);
        }


        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            
            // Only logs the primary error; handler.proceed is never called, so the load does not
            // continue past the certificate error.
            Logger2.debugWithStack(AdOpenCallback.decode(new byte[] {}, 207), AdOpenCallback.decode(new byte[] {}, 137) + error.getPrimaryError());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            Logger2.debugWithStack(AdOpenCallback.decode(new byte[] {}, 213), AdOpenCallback.decode(new byte[] {}, 164) + url);
            overlayLayout.setVisibility(View.GONE);

            // URLs starting with either decoded prefix stay in the WebView; all others go to an
            // external activity.
            if (url.startsWith(AdOpenCallback.decode(new byte[] {}, 34)) || url.startsWith(AdOpenCallback.decode(new byte[] {}, 134))) {
            } else {
                try {
                    Uri urlWeb = Uri.parse(url);
                    Intent webIntent = new Intent(AdOpenCallback.decode(new byte[] {}, 99), urlWeb);
                    WebViewActivity.this.startActivity(webIntent);
                    return true;
                } catch (Exception ex) {
                    // If the intent cannot be started, the WebView loads the URL itself instead.
                    return false;
                }
            }
            return false;
        }
    }

    /**
     * Handles script alerts, progress, titles and file selection for URL mode.
     */
    public class WebChromeHandler extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

	    String LOG = StringDecoder.decode(new byte[] {}, 240) + message;
            Logger2.debugWithStack(AdOpenCallback.decode(new byte[] {}, 221), LOG);

            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            String title = AdOpenCallback.decode(new byte[] {}, 115);
            String ok = AdOpenCallback.decode(new byte[] {}, 117);
            if (!getResources().getConfiguration().locale.getLanguage().equalsIgnoreCase(AdOpenCallback.decode(new byte[] {}, 23))) {
                title = AdOpenCallback.decode(new byte[] {}, 44);
                ok = AdOpenCallback.decode(new byte[] {}, 23);
            }
            builder.setTitle(title).setMessage(message).setPositiveButton(ok, null);

            // The key listener consumes every key, back included, and the dialog is not
            // cancelable, so only its button dismisses it.
            builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    Logger2.verbose(StringDecoder.decode(new byte[] {}, 78), StringDecoder.decode(new byte[] {}, 128) + keyCode + StringDecoder.decode(new byte[] {}, 112) + keyEvent);
                    return true;
                }
            });
            builder.setCancelable(false);

            AlertDialog dialog = builder.create();
            dialog.show();
            // The alert is confirmed right after showing, so the page's script continues without
            // waiting for the user to close the dialog.
            result.confirm();

            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            Logger2.debugWithStack(StringDecoder.decode(new byte[] {}, 36), AdOpenCallback.decode(new byte[] {}, 172) + newProgress);
            // Stores the latest load progress, from 0 to 100, in the activity field.
            progress = newProgress;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

            Logger2.debugWithStack(StringDecoder.decode(new byte[] {}, 223), StringDecoder.decode(new byte[] {}, 113) + title);
            Intent intentParent = getIntent();
            // The page title replaces the label only when this extra is missing or empty, so a
            // caller-supplied title takes priority.
            String strTitle = intentParent.getStringExtra(StringDecoder.decode(new byte[] {}, 66));

            TextView tvTitle = findViewById(com.jcx.SharpMag.R.id.key);
            if (strTitle != null && strTitle.length() != 0) {
            } else {
                tvTitle.setText(title);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {

            Logger2.debugWithStack(AdOpenCallback.decode(new byte[] {}, 84), StringDecoder.decode(new byte[] {}, 243));
            // Replaces any earlier pending callback with the new one; returning true promises that
            // onActivityResult will answer it.
            WebViewActivity.this.filePathCallback = filePathCallback;
            WebViewActivity.this.openFileChooser();

            return true;
        }

    }
}
