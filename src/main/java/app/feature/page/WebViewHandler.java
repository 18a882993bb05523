/*
 * Contract for loading a URL into a WebView and for tying that WebView to a lifecycle owner and
 * its context.
 */
package app.feature.page;

import android.content.Context;
import android.webkit.WebView;

import androidx.lifecycle.LifecycleOwner;

public interface WebViewHandler {

    void loadUrl(WebView webView, String url);

    void bindLifecycle(final Context context, final LifecycleOwner owner, final WebView webView);

}
