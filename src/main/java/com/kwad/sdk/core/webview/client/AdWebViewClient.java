/*
 * Handles navigation, page-load events and page errors for an ad WebView, passing them on to
 * listeners held in a ClientConfig. shouldOverrideUrlLoading blocks every navigation unless a
 * config is set and its timeout check passes; it then lets the config's UrlInterceptor claim the
 * URL, then handleUrl. handleUrl lets some prefixes load in the WebView, sends others to the
 * system as an intent, and otherwise launches the URL through handleDownload when downloads are
 * enabled. Page start, finish and navigation events are recorded with LoadStatReporter under
 * mUniqueId, which is set through setUniqueId. destroy releases the config and drops it, after
 * which every navigation is blocked.
 */
package com.kwad.sdk.core.webview.client;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.adlog.info.AdLogBuilder;
import com.kwad.sdk.core.download.deeplink.DeepLinkLauncher;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.cache2.LoadStatReporter;

import stringguard.runtime.codec.text.impl.TextDecoder;

public class AdWebViewClient extends BaseWebViewClient {
   /**
    * Null until setClientConfig and again after destroy; every method here that reads it checks
    * for null first, and shouldOverrideUrlLoading blocks all navigation while it is null.
    */
   private ClientConfig clientConfig;

   /**
    * Tries DeepLinkLauncher.launchSilently and returns its code unchanged. A result of 1 fires
    * onSuccess and a launch-success report; any other value fires onFailed, and only -1 also sends
    * a failure report, so a result of 0 notifies the callback without logging anything. config
    * must be non-null because its getters are called without checks.
    */
   public static int handleDownload(@NonNull ClientConfig config, String url) {
      int result = DeepLinkLauncher.launchSilently(config.getContext(), url);
      String extra;
      if(result == 1) {
         if(config.getResultCallback() != null) {
            config.getResultCallback().onSuccess();
         }

         AdTemplate adTemplate = config.getAdTemplate();
         extra = "";
         AdLog.reportLaunchSuccess(adTemplate, extra, 2, null);
      } else {
         if(config.getResultCallback() != null) {
            config.getResultCallback().onFailed();
         }

         if(result == -1) {
            AdTemplate adTemplate = config.getAdTemplate();
            extra = "";
            AdLog.reportLaunchFailure(adTemplate, extra, 2, null);
         }
      }

      return result;
   }

   /**
    * Returns true when the URL is consumed here and false to let the WebView load it. A null url
    * throws inside the try and, like any other exception, yields false.
    */
   private boolean handleUrl(String url) {
      boolean handled = false;

      String prefix;
      try {
         prefix = TextDecoder.decode(new byte[]{}, 246);
         if(url.startsWith(prefix)) {
            return false;
         }

         prefix = StringDecoder.decode(new byte[]{}, 221);
         if(url.startsWith(prefix)) {
            return false;
         }

         prefix = TextDecoder.decode(new byte[]{}, 118);
         if(!url.startsWith(prefix)) {
            prefix = StringDecoder.decode(new byte[]{}, 50);
            if(!url.startsWith(prefix)) {
               ClientConfig config = this.clientConfig;
               if(config == null) {
                  return handled;
               }

               if(this.clientConfig.isDownloadEnabled()) {
                  // The launch result is ignored, so the URL counts as handled even when the
                  // launch fails and the WebView never loads it.
                  handleDownload(this.clientConfig, url);
                  return true;
               }

               // With downloads disabled, a URL that isDeepLink accepts is still consumed without
               // being launched, while any other URL loads in the WebView.
               return isDeepLink(url);
            }
         }

         // these schemes are handed to the system as a view intent
         String action = TextDecoder.decode(new byte[]{}, 189);
         Uri uri = Uri.parse(url);
         Intent intent = new Intent(action, uri);
         ClientConfig currentConfig = this.clientConfig;
         // Without a config no activity is started but true is still returned, so the URL is
         // dropped. A failure from startActivity, such as no matching activity, lands in the catch
         // and returns false.
         if(currentConfig != null) {
            Context context = this.clientConfig.getContext();
            context.startActivity(intent);
         }

         return true;
      } catch (Exception e) {
         Logger2.printStackTrace(e);
         return handled;
      }
   }

   /**
    * True only when url starts with one of four prefixes; null or empty input gives false through
    * TextUtils.isEmpty.
    */
   private static boolean isDeepLink(String url) {
      boolean result;
      if(TextUtils.isEmpty(url)) {
         result = false;
      } else {
         String prefix = StringDecoder.decode(new byte[]{}, 235);
         if(!url.startsWith(prefix)) {
            prefix = StringDecoder.decode(new byte[]{}, 137);
            if(!url.startsWith(prefix)) {
               prefix = TextDecoder.decode(new byte[]{}, 250);
               if(!url.startsWith(prefix)) {
                  prefix = StringDecoder.decode(new byte[]{}, 57);
                  if(!url.startsWith(prefix)) {
                     return false;
                  }

                  result = true;
                  return result;
               }
            }

            result = true;
            return result;
         }

         result = true;
      }

      return result;
   }

   public final void setUniqueId(String uniqueId) {
      this.mUniqueId = uniqueId;
   }

   /**
    * After this, shouldOverrideUrlLoading returns true for every URL and page callbacks reach no
    * listener.
    */
   public final void destroy() {
      if(this.clientConfig != null) {
         this.clientConfig.release();
         this.clientConfig = null;
      }
   }

   public final ClientConfig getClientConfig() {
      return this.clientConfig;
   }

   @Override
   public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      String uniqueId = this.mUniqueId;
      // The event is recorded before the listener runs and uses whatever mUniqueId holds, even
      // null when setUniqueId was never called.
      String event = StringDecoder.decode(new byte[]{}, 156);
      LoadStatReporter.recordEvent(uniqueId, event);
      if(this.clientConfig != null && this.clientConfig.getPageListener() != null) {
         this.clientConfig.getPageListener().onPageFinished();
      }
   }

   @Override
   public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
      String uniqueId = this.mUniqueId;
      String event = TextDecoder.decode(new byte[]{}, 138);
      LoadStatReporter.recordEvent(uniqueId, event);
      if(this.clientConfig != null && this.clientConfig.getPageListener() != null) {
         this.clientConfig.getPageListener().onPageStart();
      }
   }

   @Override
   public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
      super.onReceivedError(view, errorCode, description, failingUrl);
      String tag = StringDecoder.decode(new byte[]{}, 206);
      // Only the error code goes into the log message; the description and failing URL go to the
      // page listener, and reportFailure runs even when there is no config.
      StringBuilder builder = (new StringBuilder()).append(StringDecoder.decode(new byte[]{}, 144)).append(errorCode);
      String message = builder.toString();
      Logger2.d(tag, message);
      if(this.clientConfig != null && this.clientConfig.getPageListener() != null) {
         this.clientConfig.getPageListener().onReceivedHttpError(errorCode, description, failingUrl);
      }

      LoadStatReporter.reportFailure(failingUrl, description);
   }

   @Override
   public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
      // a crashed renderer is reported as handled
      if(Build.VERSION.SDK_INT >= 26 && detail != null && detail.didCrash()) {
         return true;
      } else {
         boolean result = super.onRenderProcessGone(view, detail);
         return result;
      }
   }

   /**
    * config must be non-null because isHybridLoad is called on it. The hybrid-load flag is read
    * only here, so changing it on the config afterwards has no effect on this client.
    */
   public final void setClientConfig(ClientConfig config) {
      this.clientConfig = config;
      boolean hybridLoad = config.isHybridLoad();
      this.setNeedHybridLoad(hybridLoad);
   }

   @Override
   public boolean shouldOverrideUrlLoading(WebView view, String url) {
      String tag = TextDecoder.decode(new byte[]{}, 17);
      StringBuilder builder = (new StringBuilder()).append(StringDecoder.decode(new byte[]{}, 154)).append(url);
      String message = builder.toString();
      Logger2.w(tag, message);
      String uniqueId = this.mUniqueId;
      String event = StringDecoder.decode(new byte[]{}, 15);
      LoadStatReporter.recordEvent(uniqueId, event);
      boolean result;
      // Returning true blocks navigation outright when there is no config or the timeout window
      // has closed. Otherwise the interceptor gets the first claim, then handleUrl, and only then
      // the default behaviour.
      if(this.clientConfig != null && this.clientConfig.isWithinTimeout()) {
         if(this.clientConfig.getUrlInterceptor() != null && this.clientConfig.getUrlInterceptor().shouldOverrideUrlLoading(view, url)) {
            result = true;
         } else if(this.handleUrl(url)) {
            result = true;
         } else {
            result = super.shouldOverrideUrlLoading(view, url);
         }
      } else {
         result = true;
      }

      return result;
   }

   /**
    * Settings and listeners for one ad page; most setters return this so they can be chained.
    * release nulls the context, template and listener references but leaves every flag and timing
    * value as it was.
    */
   public static final class ClientConfig {
      private KsAdWebView.WebViewEventListener clickListener;
      private AdTemplate mAdTemplate;
      private Context mContext;
      private KsAdWebView.PageListener pageListener;
      private boolean reportEnabled;
      private KsAdWebView.ResultCallback resultCallback;
      private KsAdWebView.UrlInterceptor urlInterceptor;
      private int logType;
      /**
       * By default the loading check, downloads and hybrid load are on, and the timeout check is
       * off with a 600 ms window.
       */
      private boolean loadingCheckEnabled = true;
      private boolean needLanding;
      private boolean downloadEnabled = true;
      private boolean hybridLoad = true;
      private boolean timeoutEnabled = false;
      private long timeoutMillis = 600L;
      /**
       * 0 means no load has been recorded yet, which makes isWithinTimeout fail whenever the
       * timeout check is enabled.
       */
      private long lastLoadTime = 0L;

      public ClientConfig(Context context) {
         this.mContext = context;
      }

      private boolean isTimeoutEnabled() {
         return this.timeoutEnabled;
      }

      public final KsAdWebView.UrlInterceptor getUrlInterceptor() {
         return this.urlInterceptor;
      }

      public final boolean isDownloadEnabled() {
         return this.downloadEnabled;
      }

      public final boolean isHybridLoad() {
         return this.hybridLoad;
      }

      public final boolean isLoadingCheckEnabled() {
         return this.loadingCheckEnabled;
      }

      public final boolean isNeedLanding() {
         return this.needLanding;
      }

      // with the timeout check on, only a recorded load within timeoutMillis counts
      public final boolean isWithinTimeout() {
         boolean result = true;
         if(isTimeoutEnabled()) {
            long now = System.currentTimeMillis();
            long lastLoad = this.lastLoadTime;
            // With lastLoadTime set 500 ms ago the check passes, at 700 ms it fails, and it also
            // fails until setLastLoadTime has been called with a positive time.
            result = lastLoad > 0L && now - lastLoad <= this.timeoutMillis;
            return result;
         } else {
            return result;
         }
      }

      public final boolean isAppAd() {
         boolean result = false;
         if(this.mAdTemplate == null) {
            return result;
         } else {
            // False without a template; otherwise the template's ad info decides, through
            // AdInfoUtils.isDownloadType.
            return AdInfoUtils.isDownloadType(AdInfoHelper.getAdInfo(this.mAdTemplate));
         }
      }

      public final boolean isLandingAd() {
         boolean result = false;
         if(this.mAdTemplate == null) {
            return result;
         } else {
            // False without a template; otherwise true only when the ad info's operation type
            // equals 2.
            return AdInfoUtils.getOperationType(AdInfoHelper.getAdInfo(this.mAdTemplate)) == 2;
         }
      }

      public final AdWebViewClient.ClientConfig setUrlInterceptor(KsAdWebView.UrlInterceptor interceptor) {
         this.urlInterceptor = interceptor;
         return this;
      }

      /**
       * Not chainable. The time is compared with System.currentTimeMillis in isWithinTimeout, so
       * it must be on the same epoch-millisecond scale.
       */
      public final void setLastLoadTime(long time) {
         this.lastLoadTime = time;
      }

      public final AdWebViewClient.ClientConfig setPageListener(KsAdWebView.PageListener listener) {
         this.pageListener = listener;
         return this;
      }

      public final AdWebViewClient.ClientConfig setDownloadEnabled(boolean enabled) {
         this.downloadEnabled = enabled;
         return this;
      }

      public final AdWebViewClient.ClientConfig setLoadingCheckEnabled(boolean enabled) {
         this.loadingCheckEnabled = enabled;
         return this;
      }

      public final AdWebViewClient.ClientConfig setNeedLanding(boolean enabled) {
         this.needLanding = enabled;
         return this;
      }

      public final AdWebViewClient.ClientConfig enableTimeoutCheck(boolean enabled) {
         this.timeoutEnabled = enabled;
         return this;
      }

      public final AdWebViewClient.ClientConfig enableReport(boolean enabled) {
         this.reportEnabled = enabled;
         return this;
      }

      public final AdWebViewClient.ClientConfig setClickListener(KsAdWebView.WebViewEventListener listener) {
         this.clickListener = listener;
         return this;
      }

      public final AdWebViewClient.ClientConfig setLogType(int type) {
         this.logType = type;
         return this;
      }

      public final AdWebViewClient.ClientConfig setResultCallback(KsAdWebView.ResultCallback callback) {
         this.resultCallback = callback;
         return this;
      }

      public final AdWebViewClient.ClientConfig setAdTemplate(AdTemplate adTemplate) {
         this.mAdTemplate = adTemplate;
         return this;
      }

      public final AdTemplate getAdTemplate() {
         return this.mAdTemplate;
      }

      public final Context getContext() {
         return this.mContext;
      }

      public final KsAdWebView.PageListener getPageListener() {
         return this.pageListener;
      }

      public final KsAdWebView.ResultCallback getResultCallback() {
         return this.resultCallback;
      }

      public final AdLogBuilder buildAdLog() {
         byte reportFlag;
         if(this.reportEnabled) {
            reportFlag = 1;
         } else {
            reportFlag = 0;
         }

         // For example, enableReport(true) with setLogType(3) yields a builder with log type 3 and
         // report flag 1; with reporting off the flag is 0.
         return AdLogBuilder.create().setLogType(this.logType).setReportFlag(reportFlag);
      }

      public final KsAdWebView.WebViewEventListener getClickListener() {
         return this.clickListener;
      }

      /**
       * A released config still answers isWithinTimeout and isDownloadEnabled from its kept flags,
       * but getContext and getAdTemplate return null afterwards.
       */
      public final void release() {
         this.resultCallback = null;
         this.urlInterceptor = null;
         this.clickListener = null;
         this.pageListener = null;
         this.mContext = null;
         this.mAdTemplate = null;
      }
   }
}
