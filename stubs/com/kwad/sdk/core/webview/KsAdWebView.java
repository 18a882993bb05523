// Stand-in for the bundled ad SDK's ad WebView: a WebView run by the SDK's AdWebViewClient, with the listener types
// that the client's config hands on.
package com.kwad.sdk.core.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.kwad.sdk.core.webview.client.AdWebViewClient;

public class KsAdWebView extends WebView {
    private final AdWebViewClient client = new AdWebViewClient();

    public KsAdWebView(Context context) {
        this(context, null);
    }

    public KsAdWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        client.setClientConfig(new AdWebViewClient.ClientConfig(context));
        setWebViewClient(client);
    }

    public AdWebViewClient.ClientConfig getClientConfig() {
        return client.getClientConfig();
    }

    public void setClientConfig(AdWebViewClient.ClientConfig config) {
        client.setClientConfig(config);
    }

    public void onActivityCreate() {
        onResume();
    }

    public void onActivityDestroy() {
        release();
    }

    public void release() {
        client.destroy();
        destroy();
    }

    public interface WebViewEventListener {
    }

    public interface PageListener {
        void onPageStart();

        void onPageFinished();

        void onReceivedHttpError(int errorCode, String description, String failingUrl);
    }

    public interface ResultCallback {
        void onSuccess();

        void onFailed();
    }

    public interface UrlInterceptor {
        boolean shouldOverrideUrlLoading(WebView view, String url);
    }
}
