/*
 * Downloads a URL into a caller's stream through one AdHttpProxy that is created on first use and
 * kept in a static field. The proxy comes from HttpProxyProvider when the config service reports
 * proxying enabled, and is a DefaultAdHttpProxy otherwise. Because it is cached, a later change to
 * that config flag does not switch proxies. Failures are not thrown: downloadToStream returns
 * false and stores the exception message in the caller's ResultHolder.
 */
package com.kwad.sdk.core.network.http;

import com.chi.lp.ByteStrings;
import com.kwad.framework.config.FrameworkConfig;
import com.kwad.sdk.HttpProxyProvider;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.network.proxy.CustomAdHttpProxy;
import com.kwad.sdk.core.network.proxy.DefaultAdHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;

import java.io.OutputStream;

import app.log.LogFacade;
import guard.strings.codec.runtime.core.StringDecoder;

public final class HttpProxyDownloader {
   /**
    * Null until the first downloadToStream call, then reused by every later call.
    */
   private static AdHttpProxy httpProxy;

   private static boolean isProxyEnabled() {
      ConfigService configService = ServiceProvider.get(ConfigService.class);
      // A missing ConfigService counts as proxying disabled.
      return configService != null ? configService.isHttpProxyEnabled() : false;
   }

   public static boolean downloadToStream(
      String url, OutputStream outputStream, HttpProxyDownloader.ResultHolder resultHolder, long sizeLimit, boolean headerMode, AdHttpResponseListener listener
   ) {
      boolean proxyEnabled = isProxyEnabled();
      AdHttpProxy proxy = httpProxy;
      if (proxy == null) {
         Logger.d(StringDecoder.decode(new byte[]{}, 205),
               new StringBuilder(StringDecoder.decode(new byte[]{}, 202)).append(proxyEnabled).toString());
         proxy = proxyEnabled ? HttpProxyProvider.createHttpProxy() : new DefaultAdHttpProxy();
         httpProxy = proxy;
      }

      if (FrameworkConfig.isDebug) {
         if (proxy instanceof CustomAdHttpProxy) {
            Logger.d(StringDecoder.decode(new byte[]{}, 134), ByteStrings.decode(new byte[]{}, 46));
         } else {
            Logger.d(ByteStrings.decode(new byte[]{}, 63), ByteStrings.decode(new byte[]{}, 161));
         }
      }

      try {
         Logger.d(StringDecoder.decode(new byte[]{}, 100),
               new StringBuilder(ByteStrings.decode(new byte[]{}, 173)).append(sizeLimit)
                     .append(ByteStrings.decode(new byte[]{}, 163)).append(url).toString());
         // Success means only that no exception escaped: whatever the proxy call reports is
         // discarded and true is returned.
         proxy.downloadUrlToStream(url, outputStream, sizeLimit, headerMode, listener);
         return true;
      } catch (Exception e) {
         Logger.d(ByteStrings.decode(new byte[]{}, 69), LogFacade.stackTraceToString(e));
         // resultHolder is read only on this failure path, so a null holder goes unnoticed until a
         // download fails.
         resultHolder.msg = e.getMessage();
         return false;
      }
   }

   /**
    * Out-parameter that carries the failure message back from downloadToStream.
    */
   public static final class ResultHolder {
      public String msg;
   }
}
