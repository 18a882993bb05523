/*
 * Sends a batch of action records as a JSON POST to the upload URL given by the device info
 * provider, and signals success through a callback. upload merges the batch and a timestamp into
 * the provider's base body. buildBody either sends that JSON as is or wraps it in an encoded
 * envelope, and signing receives the same header map. doPost writes the body and checks a result
 * field in the JSON reply. The static failCount rises on every outcome that is not a success and
 * resets only on success; once it is above 10, upload returns early.
 */
package com.kwad.sdk.report;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.chi.lp.ByteStrings;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import runtime.strings.codec.internal.decoder.StringDecoder;

import org.json.JSONObject;

public class ActionUploader {
  /**
   * Counts consecutive failed attempts: a non-200 status, an empty reply, a result other than 1,
   * or an exception.
   */
  private static int failCount;

  public interface UploadCallback {
    void onSuccess();
  }

  @WorkerThread
  public static void upload(List<ActionReport> paramList, UploadCallback paramUploadCallback) {
    // From 11 failures on, the batch is skipped and the callback is never called, so ActionCache
    // keeps the records.
    if (failCount > 10) {
      ReportUtils2.logWithTag(ByteStrings.decode(new byte[]{}, 209), ByteStrings.decode(new byte[]{}, 50));
      return;
    } 
    DeviceInfoProvider deviceInfoProvider1 = ReportManager.getInstance().getDeviceInfo();
    // The same map is passed to buildBody, whose signing step receives it, and to doPost, which
    // applies it to the connection after that step has run.
    Map<String, String> map = deviceInfoProvider1.getRequestHeader();
    JSONObject jSONObject = deviceInfoProvider1.getBaseBody();
    JsonHelper.putValue(jSONObject,StringDecoder.decode(new byte[]{}, 201), paramList);
    JsonHelper.putValue(jSONObject, ByteStrings.decode(new byte[]{}, 225), System.currentTimeMillis());
    doPost(deviceInfoProvider1.getUploadUrl(), map, buildBody(map, jSONObject), paramUploadCallback);
  }

  /**
   * Wraps the payload in an envelope holding the SDK version, the app id and the encoded payload,
   * then signs using the URL, the header map and the envelope text. The returned string is the
   * envelope serialized again after signing.
   */
  private static String sendSigned(Map<String, String> paramMap, String paramString) {
    DeviceInfoProvider deviceInfoProvider = ReportManager.getInstance().getDeviceInfo();
    JSONObject jSONObject = new JSONObject();
    JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 249), deviceInfoProvider.getSdkVersion());
    JsonHelper.putValue(jSONObject, ByteStrings.decode(new byte[]{}, 41), deviceInfoProvider.getAppId());
    JsonHelper.putValue(jSONObject, ByteStrings.decode(new byte[]{}, 11), ReportUtils.encode(paramString));
    ReportUtils.signHeaders(deviceInfoProvider.getUploadUrl(), paramMap, jSONObject.toString());
    return jSONObject.toString();
  }

  private static String readStream(InputStream paramInputStream) throws IOException {
    InputStreamReader inputStreamReader = null;
    BufferedReader bufferedReader = null;
    try {
      inputStreamReader = new InputStreamReader(paramInputStream);
      bufferedReader = new BufferedReader(inputStreamReader, 1024);
      return readAll(bufferedReader);
    } finally {
        ReportUtils2.closeQuietly(bufferedReader);
        ReportUtils2.closeQuietly(inputStreamReader);
    }
  }
  /**
   * Copies the reader into a string 1024 chars at a time until read returns -1; an empty stream
   * yields an empty string.
   */
  private static String readAll(Reader paramReader) throws IOException {
    StringWriter stringWriter = new StringWriter();
    try {
      stringWriter = new StringWriter();
      char[] arrayOfChar = new char[1024];
      while (true) {
        int i=  paramReader.read(arrayOfChar);
        if (i != -1) {
          stringWriter.write(arrayOfChar, 0, i);
          continue;
        }
        break;
      }
      return stringWriter.toString();
    } finally {
      ReportUtils2.closeQuietly(paramReader);
      ReportUtils2.closeQuietly(stringWriter);
    }
  }

  /**
   * Turns any IOException into a null result after logging, and closes the raw stream on every
   * path.
   */
  private static String readString(InputStream paramInputStream) {
    try {
      return readStream(paramInputStream);
    } catch (IOException iOException) {
      ReportUtils2.logError();
      return null;
    } finally {
      ReportUtils2.closeQuietly(paramInputStream);
    } 
  }

  private static String buildBody(Map<String, String> headers, JSONObject payload) {
    DeviceInfoProvider deviceInfoProvider= ReportManager.getInstance().getDeviceInfo();
    // When isPlainBody is false, the JSON is wrapped and signed; otherwise it is sent as plain
    // text and the header map is left untouched.
    return !deviceInfoProvider.isPlainBody() ? sendSigned(headers, payload.toString()) : payload.toString();
  }

  private static void doPost(String url, Map<String, String> Headers, String body, UploadCallback callback) {
    HttpURLConnection connection = null;
    OutputStream outputStream = null;
    try {
      int responseCode;
      URL url_ = new URL(url);
      connection = (HttpURLConnection) url_.openConnection();
      connection.setDoInput(true);
      connection.setDoOutput(true);
      connection.setRequestMethod(ByteStrings.decode(new byte[] {}, 122));
      connection.setRequestProperty(StringDecoder.decode(new byte[] {}, 106), StringDecoder.decode(new byte[] {}, 187));
      connection.setConnectTimeout(10000);
      connection.setReadTimeout(30000);
      connection.setUseCaches(false);
      applyHeaders(connection, Headers);
      connection.connect();
      // An empty or null body skips the write, so the request is sent without a payload.
      if (!TextUtils.isEmpty(body)) {
        outputStream = connection.getOutputStream();
        // getBytes uses the platform default charset.
        outputStream.write(body.getBytes());
        outputStream.flush();
      }
      // Only status 200 is read; any other code counts as a failure without reading the error
      // stream.
      if ((responseCode = connection.getResponseCode()) == 200) {
        String str = readString(connection.getInputStream());
        new StringBuilder(StringDecoder.decode(new byte[] {}, 8)).append(str);
        ReportUtils2.logDebug();
        if (!TextUtils.isEmpty(str)) {
          // optInt returns 0 when the field is missing or not a number, which counts as a failure;
          // a reply that is not JSON throws and is counted in the catch.
          int i = (new JSONObject(str)).optInt(StringDecoder.decode(new byte[] {}, 242));
          if (i == 1) {
            failCount = 0;
            // The callback runs on this thread inside the try, so an exception thrown from it is
            // also counted as a failure.
            callback.onSuccess();
          } else {
            failCount++;
            new StringBuilder(StringDecoder.decode(new byte[] {}, 24)).append(i);
            ReportUtils2.logDebug();
          }
        } else {
          failCount++;
          ReportUtils2.logDebug();
        }
      } else {
        failCount++;
        new StringBuilder(ByteStrings.decode(new byte[] {}, 174)).append(responseCode);
        ReportUtils2.logDebug();
      }
    } catch (Exception exception) {
      failCount++;
      ReportUtils2.logError();
    } finally {
      // Runs on every path, including exceptions; the connection is disconnected before the output
      // stream is closed.
      ReportUtils2.disconnect2(connection);
      ReportUtils2.closeQuietly(outputStream);
    }
  }

  private static void applyHeaders(HttpURLConnection httpURLConnection, Map<String, String> Headers)
  {
    // A null map or connection leaves the request with only the properties set above.
    if (Headers != null && httpURLConnection != null)
    {
      Iterator headerInterator = Headers.entrySet().iterator();
      while (headerInterator.hasNext())
      {
        Map.Entry header = (Map.Entry)headerInterator.next();
        httpURLConnection.setRequestProperty((String)header.getKey(), (String)header.getValue());
      }
    }
  }
}
