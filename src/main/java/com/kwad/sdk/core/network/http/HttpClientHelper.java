/*
 * Sends blocking HTTP calls through one shared OkHttp client and turns each outcome into an
 * HttpResult. The GET, JSON, form and multipart calls each build a Request, add headers, execute
 * it synchronously on the calling thread and read the body into a string. Any exception in those
 * calls is folded into the result by handleException instead of being thrown. downloadUrlToStream
 * differs: it throws on failure and copies the body into a caller's stream. When a response header
 * value matches a decoded constant, the body is unwrapped with GZIP before reading.
 */
package com.kwad.sdk.core.network.http;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chi.lp.ByteStrings;
import com.kwad.framework.config.FrameworkConfig;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.ErrorInfo;
import com.kwad.sdk.core.network.HttpResult;
import com.kwad.sdk.core.network.NetworkConfig;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.export.proxy.AdHttpBodyBuilder;
import com.kwad.sdk.export.proxy.AdHttpFormDataBuilder;
import com.kwad.sdk.export.proxy.AdHttpResponseHelper;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.utils.ThreadUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import stringcodec.runtime.core.cipher.impl.StringCipher;

import okhttp3.ConnectionSpec;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * http请求工具类
 */
public final class HttpClientHelper {
    /**
     * Used only by handleException; its first capture group must hold a number, which becomes the
     * status code.
     */
    private static final Pattern statusCodePattern = Pattern.compile(StringCipher.decipher(new byte[]{}, 163), Pattern.CASE_INSENSITIVE);
    /**
     * Charset name that readBody uses to turn response bytes into text; it is public and mutable,
     * so a change affects every later read.
     */
    public static String CHARSET = ByteStrings.decode(new byte[]{}, 89);
    /**
     * Debug-only copy of client, built lazily on the first getClient call in debug mode and reused
     * after that.
     */
    private static OkHttpClient sharedClient = null;

    /**
     * Built once during class initialization; createClient sees this field still null at that
     * point, so it constructs a new client here.
     */
    public static OkHttpClient client = createClient();

    /**
     * Every request method goes through here, so debug mode switches all traffic to the copied
     * client, which shares client's configuration.
     */
    public static OkHttpClient getClient() {
        if (FrameworkConfig.isDebug) {
            if (sharedClient == null) {
                sharedClient = client.newBuilder().build();
            }
            return sharedClient;
        }
        return client;
    }

    private static OkHttpClient createClient() {
        if (client == null) {

            // Connect waits up to 3 s and reads up to 6 s; modern TLS, compatible TLS and
            // plain-text connections are all allowed.
            OkHttpClient.Builder mBuilder = new OkHttpClient.Builder()
                    .connectTimeout(3000, TimeUnit.MILLISECONDS)
                    .readTimeout(6000, TimeUnit.MILLISECONDS)
                    .connectionSpecs(
                            Arrays.asList(
                                    ConnectionSpec.MODERN_TLS,
                                    ConnectionSpec.COMPATIBLE_TLS,
                                    ConnectionSpec.CLEARTEXT));
            // If installing the custom resolver fails, the error is only logged and the builder
            // keeps OkHttp's default resolver.
            try {
                mBuilder.dns(new IpDirectDns());
            } catch (Throwable tr) {
                Logger2.printStackTrace(tr);

            }
            client = mBuilder.build();
        }
        return client;
    }

    /**
     * On success, statusCode and code both take the HTTP code; on an exception, handleException
     * overwrites code and body with an error code and message. With readBody false, body is left
     * empty instead of being read.
     */
    public static HttpResult request(String url, @Nullable Map<String, String> headers, boolean readBody, boolean addDefaultHeader) {
        HttpResult result = new HttpResult();
        try {
            Request.Builder builder = new Request.Builder().url(url);
            if (addDefaultHeader) {
                addDefaultHeaders(builder);
            }
            // Runs after the defaults so that a caller header of the same name replaces the
            // default one.
            addHeaders(builder, headers);

            Request request = builder.build();
            Response response = getClient().newCall(request).execute();
            int code = response.code();
            result.statusCode = code;
            result.code = code;
            if (readBody) {
                result.body = readBody(response);
            } else {
                result.body = "";
            }
        } catch (Exception e) {
            handleException(result, e);
        }

        return result;
    }

    /**
     * Null or empty params produce no body, so the request stays a GET. Values are percent-encoded
     * by encode and passed to addEncoded so they are not encoded twice; keys go in as given, and
     * an entry that throws is skipped.
     */
    private static void addFormBody(Request.Builder builder, Map<String, String> params) {
        FormBody body = null;
        if (params != null && !params.isEmpty()) {
            FormBody.Builder formBodyBuilder = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry != null) {
                    try {
                        formBodyBuilder.addEncoded(entry.getKey(), encode(entry.getValue()));
                    } catch (Exception e) {

                    }
                }
            }
            body = formBodyBuilder.build();
        }
        if (builder != null && body != null) {
            builder.post(body);
        }
    }

    /**
     * GET with default headers and the body read.
     */
    public static HttpResult doGet(String url, @Nullable Map<String, String> headers) {
        return request(url, headers, true, true);
    }

    /**
     * Sends json as the request body; a null json throws inside setJsonBody and ends as a
     * REQUEST_FAILED result.
     */
    public static HttpResult doPost(String url, Map<String, String> headers, JSONObject json) {
        HttpResult result = new HttpResult();
        Request requet;
        try {
            Request.Builder builder = new Request.Builder().url(url);
            addDefaultHeaders(builder);
            addHeaders(builder, headers);
            setJsonBody(builder, json);
            requet = builder.build();
            Response response = getClient().newCall(requet).execute();
            int code = response.code();
            result.statusCode = code;
            result.code = code;
            result.body = readBody(response);
        } catch (Exception e) {
            handleException(result, e);
        }

        return result;
    }

    /**
     * Unlike the other calls, failures propagate here: network errors throw IOException, and any
     * code other than 200, even another 2xx, throws FileNotFoundException carrying the URL. On
     * success the body is streamed by readBodyToStream and true is returned.
     */
    public static boolean downloadUrlToStream(String urlStr, OutputStream outputStream, long length, boolean useCache, @Nullable AdHttpResponseListener responseHeaderListener) throws IOException {
        HttpResult result = new HttpResult();
        Request.Builder builder = new Request.Builder().url(urlStr);
        Map<String, String> headers = new HashMap<>();
        // Fixed download headers; useCache picks which header name and value pair is sent.
        headers.put(StringCipher.decipher(new byte[]{}, 43), ByteStrings.decode(new byte[]{}, 204));
        if (useCache) {
            headers.put(ByteStrings.decode(new byte[]{}, 136), StringCipher.decipher(new byte[]{}, 85));
        } else {
            headers.put(StringCipher.decipher(new byte[]{}, 84), ByteStrings.decode(new byte[]{}, 39));
        }
        headers.put(ByteStrings.decode(new byte[]{}, 173), ByteStrings.decode(new byte[]{}, 55));
        addDefaultHeaders(builder);
        addHeaders(builder, headers);

        Request request = builder.build();
        Response response = getClient().newCall(request).execute();
        int code = response.code();
        result.statusCode = code;
        result.code = code;
        if (response.code() != 200) {
            throw new FileNotFoundException(urlStr);
        }
        readBodyToStream(response, outputStream, length, responseHeaderListener);
        return true;
    }

    /**
     * Null or empty input returns an empty string, as does an unsupported charset after it is
     * logged.
     */
    private static String encode(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        try {
            return URLEncoder.encode(value, StringCipher.decipher(new byte[]{}, 155));
        } catch (UnsupportedEncodingException e) {
            Logger2.printStackTrace(e);
        }
        return "";
    }

    /**
     * A missing header passes null to parseLong, which throws, so the result is -1; "abc" also
     * gives -1, while "1024" gives 1024.
     */
    private static long parseContentLength(Response conn) {
        String contentLength = conn.header(ByteStrings.decode(new byte[]{}, 88));
        try {
            return Long.parseLong(contentLength);
        } catch (Throwable tr) {

        }
        return -1;
    }

    /**
     * Uses addHeader, so addHeaders later removes these when the caller supplies the same names.
     */
    private static void addDefaultHeaders(Request.Builder builder) {
        builder.addHeader(StringCipher.decipher(new byte[]{}, 139), NetworkConfig.getUserAgent());
        builder.addHeader(StringCipher.decipher(new byte[]{}, 204), NetworkConfig.getSecondDefaultHeader());
        builder.addHeader(StringCipher.decipher(new byte[]{}, 217), NetworkConfig.getThirdDefaultHeader());
    }

    /**
     * Form POST; with null or empty params no body is attached and the call goes out as a GET.
     */
    public static HttpResult doPost(String url, Map<String, String> headers, Map<String, String> params) {
        Request request;
        HttpResult result = new HttpResult();
        try {
            Request.Builder builder = new Request.Builder().url(url);
            addDefaultHeaders(builder);
            addHeaders(builder, headers);
            addFormBody(builder, params);
            request = builder.build();
            Response response = getClient().newCall(request).execute();
            int code = response.code();
            result.statusCode = code;
            result.code = code;
            result.body = readBody(response);

        } catch (Exception e) {
            handleException(result, e);
        }

        return result;
    }

    /**
     * Records e on the result. If no HTTP code was stored (statusCode still -1) and e is an
     * IOException, the status code is recovered from the message with statusCodePattern; a parse
     * failure leaves -1. code and body then take the matching ErrorInfo values.
     */
    private static void handleException(@NonNull HttpResult result, Exception e) {
        result.exception = e;
        if (result.statusCode == -1 && (e instanceof IOException)) {
            String errorString = e.getMessage();
            if (errorString != null) {
                Matcher m = statusCodePattern.matcher(errorString);
                if (m.find()) {
                    try {
                        result.statusCode = Integer.parseInt(m.group(1));
                    } catch (Exception ex) {

                    }
                }
            }
        }
        if (e instanceof SocketTimeoutException) {
            result.code = ErrorInfo.SOCKET_TIMEOUT.errorCode;
            result.body = ErrorInfo.SOCKET_TIMEOUT.msg;
        } else {
            result.code = ErrorInfo.REQUEST_FAILED.errorCode;
            // body holds the error message, a decoded separator and the full stack trace of e.
            result.body = ErrorInfo.REQUEST_FAILED.msg + StringCipher.decipher(new byte[]{}, 48) + ThreadUtils.throwableToString(e);
        }
        if (FrameworkConfig.isDebug) { //debug模式才打印
            Logger2.printStackTraceOnly(e);
        }
    }

    /**
     * Sends a multipart form that the caller's builder fills through the callbacks below; no
     * default headers are added here. With a null builder the form has no parts, OkHttp's build
     * throws, and the call ends as a REQUEST_FAILED result.
     */
    public static HttpResult doPost(String url, Map<String, String> headers, final AdHttpBodyBuilder builder) {
        Request requet;
        HttpResult result = new HttpResult();
        try {
            final MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            if (builder != null) {
                builder.buildFormData(new AdHttpFormDataBuilder() {
                    @Override
                    public void addFormDataPart(String name, String value) {
                        multipartBuilder.addFormDataPart(name, value);
                    }

                    @Override
                    public void addFormDataPart(String name, String filename, String contentType, byte[] fileContent) {
                        // contentType is parsed as a media type and the bytes are sent as they
                        // are.
                        RequestBody fileBody = RequestBody.create(MediaType.parse(contentType), fileContent);
                        multipartBuilder.addFormDataPart(name, filename, fileBody);
                    }
                });
            }
            MultipartBody requestBody = multipartBuilder.build();
            Request.Builder requestBuilder = new Request.Builder().url(url).post(requestBody);
            addHeaders(requestBuilder, headers);
            requet = requestBuilder.build();
            Response response = getClient().newCall(requet).execute();
            int code = response.code();
            result.statusCode = code;
            result.code = code;
            result.body = HttpClientHelper.readBody(response);
        } catch (Exception e) {
            handleException(result, e);
        }

        return result;
    }

    /**
     * Removing before adding keeps one value per name, so a caller entry replaces any earlier
     * header of that name. A null map or builder does nothing, and an entry the builder rejects is
     * skipped silently.
     */
    private static void addHeaders(Request.Builder builder, @Nullable Map<String, String> requestProperties) {
        if (builder != null && requestProperties != null && !requestProperties.isEmpty()) {
            for (Map.Entry<String, String> entry : requestProperties.entrySet()) {
                if (entry != null) {
                    try {
                        builder.removeHeader(entry.getKey());
                        builder.addHeader(entry.getKey(), entry.getValue());
                    } catch (Exception e) {

                    }
                }
            }
        }
    }

    /**
     * body must be non-null; its toString output is sent with a decoded media type.
     */
    private static void setJsonBody(Request.Builder builder, JSONObject body) {
        builder.post(RequestBody.create(MediaType.parse(ByteStrings.decode(new byte[]{}, 62)), body.toString()));
    }

    /**
     * Reads the whole body as text in CHARSET. readLine drops line terminators, so a body "a\nb"
     * comes back as "ab". All streams are closed in finally, even when reading fails.
     */
    private static String readBody(Response response) throws IOException {
        StringBuilder body = new StringBuilder();
        InputStream is = null;
        InputStreamReader reader = null;
        BufferedReader bufferedReader = null;
        InputStream gzipInputStream = null;
        try {
            is = response.body().byteStream();
            // Header values are checked case-insensitively against one decoded constant; a match
            // wraps the stream in GZIPInputStream.
            List<String> encodingList = response.headers(StringCipher.decipher(new byte[]{48, 55, 122, 81, 113, 99, 83, 85, 56, 110, 81, 82, 69, 48, 75, 48, 109, 76, 117, 51, 82, 119, 61, 61, 10}, 210));
            boolean isEncoding = false;
            if (encodingList != null) {
                for (String encoding : encodingList) {
                    if (ByteStrings.decode(new byte[]{}, 204).equalsIgnoreCase(encoding)) {
                        isEncoding = true;
                        break;
                    }
                }
            }
            InputStream source = is;
            if (isEncoding) {
                gzipInputStream = new GZIPInputStream(is);
                source = gzipInputStream;
            }
            reader = new InputStreamReader(source, CHARSET);
            bufferedReader = new BufferedReader(reader, 8);
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                body.append(line);
            }
        } finally {
            IoUtils.closeQuietly(bufferedReader);
            IoUtils.closeQuietly(reader);
            IoUtils.closeQuietly(gzipInputStream);
            IoUtils.closeQuietly(is);
        }
        return body.toString();
    }

    /**
     * length参数用于限制下载的数据长度，如果小于0不限制，其他为限制
     */
    private static boolean readBodyToStream(Response httpResponse, OutputStream outputStream, long length, AdHttpResponseListener listener) throws IOException {
        InputStream is = null;
        long totalRead = 0;
        BufferedInputStream bis = null;
        InputStream inner = null;
        BufferedOutputStream bos = null;
        try {
            // The listener is told the response started before any byte is read; progress later
            // reports parseContentLength's value, which is -1 when unknown.
            AdHttpResponseHelper.notifyResponseStart(listener);
            is = httpResponse.body().byteStream();
            List<String> encodingList = httpResponse.headers(StringCipher.decipher(new byte[]{}, 104));
            long contentLength = parseContentLength(httpResponse);
            boolean isEncoding = false;
            if (encodingList != null) {
                for (String encoding : encodingList) {
                    if (ByteStrings.decode(new byte[]{}, 120).equalsIgnoreCase(encoding)) {
                        isEncoding = true;
                        break;
                    }
                }
            }
            InputStream source = is;
            if (isEncoding) {
                inner = new GZIPInputStream(is);
                source = inner;
            }

            bis = new BufferedInputStream(source);
            byte[] b = new byte[1024];
            int read;
            // With length > 0, chunks are written directly and copying stops once totalRead
            // exceeds length. The check follows the write, so with length 1500 both 1024-byte
            // chunks (2048 bytes) are written. The listener's return value is ignored in this
            // mode.
            if (length > 0) { //length长度小于0不限制，最大下载也不超过最大值
                while ((read = bis.read(b)) != -1) {
                    if (outputStream != null) {
                        outputStream.write(b, 0, read);
                    }
                    totalRead += (long) read;
                    AdHttpResponseHelper.notifyResponseProgress(listener, totalRead, contentLength);
                    if (totalRead > length) { //已经超过最大下载量
                        break;
                    }
                }
            } else if (length < 0) {
                // With length < 0 there is no limit, output is buffered and the listener can stop
                // the copy. A length of 0 matches neither branch, so nothing is read.
                if (outputStream != null) {
                    bos = new BufferedOutputStream(outputStream);
                }
                while ((read = bis.read(b)) != -1) {
                    if (bos != null) {
                        bos.write(b, 0, read);
                    }
                    totalRead += (long) read;
                    // the listener returns true to stop the download
                    if (AdHttpResponseHelper.notifyResponseProgress(listener, totalRead, contentLength)) {
                        break;
                    }
                }
                // The flush is needed because bos holds buffered writes.
                if (bos != null) {
                    bos.flush();
                }
            }
        } finally {
            // Closing bos also closes the caller's outputStream in the unlimited mode; in the
            // limited mode that stream stays open.
            IoUtils.closeQuietly(bis);
            IoUtils.closeQuietly(bos);
            IoUtils.closeQuietly(inner);
            IoUtils.closeQuietly(is);
        }

        return true;
    }
}
