/*
 * Blocking HttpURLConnection helpers: a GET (doGet to request), form or JSON POSTs (both doPost
 * overloads to requestWithBody), and a streaming download with a size limit and listener
 * callbacks. request and requestWithBody never throw. handleError turns any exception into
 * HttpResult fields, keeping a received HTTP status in statusCode and putting ErrorInfo values
 * into code and body. downloadUrlToStream instead lets IOException reach its caller. Each call
 * opens, and finally disconnects, its own connection, and the helpers share no state.
 */
package com.kwad.sdk.core.network.http;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chi.lp.ByteStrings;
import com.kwad.framework.config.FrameworkConfig;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.network.ConnectionWrapper;
import com.kwad.sdk.core.network.ErrorInfo;
import com.kwad.sdk.core.network.HttpResult;
import com.kwad.sdk.core.network.NetworkConfig;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.crash.utils.StreamUtils;
import com.kwad.sdk.export.proxy.AdHttpResponseHelper;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.utils.ThreadUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import guard.strings.codec.runtime.core.StringDecoder;

import org.json.JSONObject;

public final class HttpRequester {
   /**
    * Caller headers are applied before the fixed request property, so a caller header with that
    * same name is overwritten. With readBody false the body is the empty string.
    */
   public static HttpResult request(String url, Map<String, String> headers, boolean readBody, boolean applyConfig) {
      HttpResult result = new HttpResult();
      HttpURLConnection connection = null;
      InputStream inputStream = null;
      try {
         connection = (HttpURLConnection) new URL(url).openConnection();
         ConnectionWrapper.wrapHttpURLConnection(connection);
         applyHeaders(connection, headers);
         connection.setRequestMethod(StringDecoder.decode(new byte[]{}, 93));
         connection.setRequestProperty(StringDecoder.decode(new byte[]{}, 36), ByteStrings.decode(new byte[]{}, 43));
         if (applyConfig) {
            NetworkConfig.applyTo(connection);
         }

         // getResponseCode sends the request. On success code and statusCode hold the same HTTP
         // status.
         result.statusCode = result.code = connection.getResponseCode();
         ByteArrayOutputStream builder = new ByteArrayOutputStream();
         if (readBody) {
            // HttpURLConnection throws here for error statuses such as 404 or 500, so those bodies
            // go through handleError instead of being read.
            inputStream = connection.getInputStream();
            byte[] buffer = new byte[1024];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
               builder.write(buffer, 0, read);
            }
         }

         // Converted with the platform default charset.
         result.body = builder.toString();
      } catch (Exception e) {
         handleError(result, e);
      } finally {
         IoUtils.disconnect(connection);
         IoUtils.closeQuietly(inputStream);
      }

      return result;
   }

   /**
    * Header names are compared after lower-casing, and only the first value is used. An
    * unparseable value is skipped and the scan continues. The result is -1 when no usable entry
    * exists.
    */
   private static long getContentLength(HttpURLConnection connection) {
      String headerName = ByteStrings.decode(new byte[]{}, 22);
      for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
         String key = entry.getKey();
         if (key != null && headerName.equals(key.toLowerCase())) {
            try {
               return Long.parseLong(entry.getValue().get(0));
            } catch (Throwable ignored) {
            }
         }
      }

      return -1L;
   }

   public static HttpResult doGet(String url, Map<String, String> headers) {
      return request(url, headers, true, true);
   }

   /**
    * Each entry is appended as key, separator, URL-encoded value, separator. Keys are not encoded.
    * Null params give a null body, and an empty map gives an empty body; in both cases
    * requestWithBody writes nothing.
    */
   public static HttpResult doPost(String url, Map<String, String> headers, Map<String, String> params) {
      String body;
      if (params != null) {
         StringBuilder builder = new StringBuilder();
         for (Map.Entry<String, String> entry : params.entrySet()) {
            String value = encode(entry.getValue());
            builder.append(entry.getKey());
            builder.append(ByteStrings.decode(new byte[]{}, 179));
            builder.append(value);
            builder.append(ByteStrings.decode(new byte[]{}, 80));
         }

         // Drops the trailing separator
         body = builder.length() > 0 ? builder.substring(0, builder.length() - 1) : builder.toString();
      } else {
         body = null;
      }

      return requestWithBody(url, headers, body, false);
   }

   /**
    * Unlike the other helpers this throws on failure. The listener receives a start event,
    * progress events and an end event, and the end event fires only when no exception occurs.
    */
   public static boolean downloadUrlToStream(String url, OutputStream outputStream, long sizeLimit, boolean headerMode, AdHttpResponseListener listener) throws IOException {
      BufferedOutputStream output = null;
      HttpURLConnection connection = null;
      BufferedInputStream input = null;
      try {
         connection = (HttpURLConnection) new URL(url).openConnection();
         ConnectionWrapper.wrapHttpURLConnection(connection);
         AdHttpResponseHelper.notifyResponseStart(listener);
         connection.setRequestProperty(ByteStrings.decode(new byte[]{}, 125), StringDecoder.decode(new byte[]{}, 156));
         // Waits 10 s to connect and 120 s for reads.
         connection.setConnectTimeout(10000);
         connection.setReadTimeout(120000);
         connection.setUseCaches(false);
         connection.setDoInput(true);
         // headerMode chooses which of two request header pairs is sent.
         if (headerMode) {
            connection.setRequestProperty(ByteStrings.decode(new byte[]{}, 142), StringDecoder.decode(new byte[]{}, 43));
         } else {
            connection.setRequestProperty(StringDecoder.decode(new byte[]{}, 82), StringDecoder.decode(new byte[]{}, 72));
         }

         connection.setRequestProperty(ByteStrings.decode(new byte[]{}, 77), StringDecoder.decode(new byte[]{}, 115));
         NetworkConfig.applyTo(connection);
         // Reading header fields sends the request, so every request property must be set above
         // this call.
         long contentLength = getContentLength(connection);
         input = new BufferedInputStream(connection.getInputStream());
         byte[] buffer = new byte[1024];
         long total = 0L;
         // A positive limit copies until more than that many bytes are read, a negative one copies the whole body, zero reads nothing
         if (sizeLimit > 0L) {
            // With sizeLimit 2048 and full 1024-byte reads, totals go 1024, 2048 (still allowed),
            // then 3072, after which copying stops. Up to one buffer beyond the limit can
            // therefore be written.
            do {
               int read = input.read(buffer);
               if (read == -1) {
                  break;
               }

               if (outputStream != null) {
                  // This branch writes straight to the caller's stream and ignores the value
                  // notifyResponseProgress returns.
                  outputStream.write(buffer, 0, read);
               }

               total += read;
               AdHttpResponseHelper.notifyResponseProgress(listener, total, contentLength);
            } while (total <= sizeLimit);
         } else if (sizeLimit < 0L) {
            if (outputStream != null) {
               // Closing this wrapper in finally also closes the caller's stream, which the
               // positive-limit branch leaves open.
               output = new BufferedOutputStream(outputStream);
            }

            int read;
            while ((read = input.read(buffer)) != -1) {
               if (output != null) {
                  output.write(buffer, 0, read);
               }

               total += read;
               // A true return from the listener helper stops the copy early, but the call still
               // ends normally and returns true.
               if (AdHttpResponseHelper.notifyResponseProgress(listener, total, contentLength)) {
                  break;
               }
            }

            if (output != null) {
               output.flush();
            }
         }

         AdHttpResponseHelper.notifyResponseEnd(listener);
         return true;
      } finally {
         IoUtils.closeQuietly(output);
         IoUtils.closeQuietly(input);
         if (connection != null) {
            connection.disconnect();
         }
      }
   }

   /**
    * Null, empty or unencodable values all become the empty string.
    */
   private static String encode(String value) {
      if (TextUtils.isEmpty(value)) {
         return "";
      }

      try {
         return URLEncoder.encode(value, ByteStrings.decode(new byte[]{}, 20));
      } catch (UnsupportedEncodingException e) {
         Logger.printStackTrace(e);
         return "";
      }
   }

   /**
    * Sends the JSON text as the body. A null object sends no body.
    */
   public static HttpResult doPost(String url, Map<String, String> headers, JSONObject json) {
      return requestWithBody(url, headers, json != null ? json.toString() : null, true);
   }

   /**
    * A null header map or connection leaves the request unchanged.
    */
   private static void applyHeaders(HttpURLConnection connection, Map<String, String> headers) {
      if (headers != null && connection != null) {
         for (Map.Entry<String, String> entry : headers.entrySet()) {
            connection.setRequestProperty(entry.getKey(), entry.getValue());
         }
      }
   }

   /**
    * Caller headers are applied after NetworkConfig and the content-type property, so they
    * override both. A 5 s connect and read timeout applies.
    */
   private static HttpResult requestWithBody(String url, Map<String, String> headers, String body, boolean isJson) {
      HttpResult result = new HttpResult();
      HttpURLConnection connection = null;
      OutputStream outputStream = null;
      try {
         connection = (HttpURLConnection) new URL(url).openConnection();
         ConnectionWrapper.wrapHttpURLConnection(connection);
         connection.setDoInput(true);
         connection.setDoOutput(true);
         connection.setRequestMethod(ByteStrings.decode(new byte[]{}, 53));
         if (isJson) {
            connection.setRequestProperty(StringDecoder.decode(new byte[]{}, 135), ByteStrings.decode(new byte[]{}, 41));
         } else {
            connection.setRequestProperty(StringDecoder.decode(new byte[]{}, 195), ByteStrings.decode(new byte[]{}, 246));
         }

         NetworkConfig.applyTo(connection);
         applyHeaders(connection, headers);
         connection.setConnectTimeout(5000);
         connection.setReadTimeout(5000);
         connection.setUseCaches(false);
         // The connection is opened explicitly before any body is written. A null or empty body
         // opens no output stream.
         connection.connect();
         if (!TextUtils.isEmpty(body)) {
            outputStream = connection.getOutputStream();
            // Bytes use the platform default charset.
            outputStream.write(body.getBytes());
            outputStream.flush();
         }

         int responseCode = connection.getResponseCode();
         result.code = responseCode;
         result.statusCode = responseCode;
         // Only status 200 reads a body; any other status leaves body unset.
         if (responseCode == 200) {
            result.body = readString(connection.getInputStream());
         }
      } catch (Exception e) {
         handleError(result, e);
      } finally {
         IoUtils.disconnect(connection);
         IoUtils.closeQuietly(outputStream);
      }

      return result;
   }

   /**
    * statusCode keeps a received HTTP status. When code is still 0 because no response arrived,
    * statusCode becomes -1. Example: a connect timeout gives statusCode -1 and code
    * NETWORK_TIMEOUT.errorCode.
    */
   private static void handleError(@NonNull HttpResult result, Exception exception) {
      int code = result.code;
      result.statusCode = code == 0 ? -1 : code;
      result.exception = exception;
      if (exception instanceof SocketTimeoutException) {
         ErrorInfo timeout = ErrorInfo.NETWORK_TIMEOUT;
         result.code = timeout.errorCode;
         result.body = timeout.msg;
      } else {
         result.code = ErrorInfo.NETWORK_ERROR.errorCode;
         result.body = ErrorInfo.NETWORK_ERROR.msg + ByteStrings.decode(new byte[]{}, 248) + ThreadUtils.throwableToString(exception);
      }

      if (FrameworkConfig.isDebug) {
         Logger.printStackTraceOnly(exception);
      }
   }

   /**
    * Returns null when reading fails, and always closes the stream.
    */
   private static String readString(InputStream inputStream) {
      try {
         return StreamUtils.readAsString(inputStream);
      } catch (IOException e) {
         Logger.printStackTraceOnly(e);
         return null;
      } finally {
         IoUtils.closeQuietly(inputStream);
      }
   }
}
