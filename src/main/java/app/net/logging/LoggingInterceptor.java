/*
 * Each call first has the builder's preset headers merged in. Unless debug is off or the level is
 * cancelable, the request is then logged, the call is timed and the response is logged through
 * ReportSender. The interceptor keeps its InterceptorBuilder and reads level, headers, tags and
 * sink from it on every call, so setters used after build2 still take effect. A body is logged
 * only when its media subtype contains one of four decoded texts, and such a response body is read
 * in full and replaced.
 */
package app.net.logging;

import android.text.TextUtils;
import android.util.Log;

import com.chi.lp.StringDecoder;

import app.support.text.codec.impl.StringCodec;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LoggingInterceptor implements Interceptor {

    private InterceptorBuilder builder;
    private boolean enabled;

    private LoggingInterceptor(InterceptorBuilder builder) {
        this.builder = builder;
        // Debug is read only here, so calling setDebug after build2 has no effect.
        enabled = builder.debug;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Preset headers go first, then each request header name is added back: preset A: 1 with
        // request A: 2 and B: 3 gives A: 1, A: 2, B: 3. Because h.get returns a name's last value,
        // a request header that has several values keeps only the last one.
        if (builder.getHeaders().size() > 0) {
            Headers h = request.headers();
            Iterator<String> iterator = h.names().iterator();
            Request.Builder reqBuilder = request.newBuilder();
            reqBuilder.headers(builder.getHeaders());
            while (iterator.hasNext()) {
                String key = iterator.next();
                reqBuilder.addHeader(key, h.get(key));
            }
            request = reqBuilder.build();
        }
        // The headers are still merged when logging is skipped.
        if (!enabled || builder.getLevel() == LoggingLevel.cancelable) {
            return chain.proceed(request);
        }

        // 请求日志拦截
        final MediaType requestMediaType = request.body() != null ? request.body().contentType() : null;
        // With no body or no content type the subtype is null, so only the plain request line and
        // headers are logged.
        final String requestSubtype = requestMediaType != null ? requestMediaType.subtype() : null;
        if (requestSubtype != null && (requestSubtype.contains(StringDecoder.decode(new byte[]{}, 90)) || requestSubtype.contains(StringDecoder.decode(new byte[]{}, 5)) || requestSubtype.contains(StringDecoder.decode(new byte[]{}, 123)) || requestSubtype.contains(StringCodec.decode(new byte[]{}, 88)))) {
            ReportSender.logBodyRequest(builder, request);
        } else {
            ReportSender.logRequest(builder, request);
        }

        // The timing spans only chain.proceed, which ends when the response headers arrive, so the
        // later body read is not counted.
        long startTs = System.nanoTime();
        Response response = chain.proceed(request);
        List<String> path = new ArrayList<>();
        // The path stays empty unless the request carries a tag, and that tag is read as a
        // Request.
        if (request.tag() != null) {
            path = ((Request) request.tag()).url().encodedPathSegments();
        }
        // 拼接返回日志
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTs);
        String headers = response.headers().toString();
        int code = response.code();
        boolean isSuccessful = response.isSuccessful();
        ResponseBody body = response.body();
        MediaType contentType = body.contentType();
        final String responseSubtype = contentType != null ? contentType.subtype() : null;
        if (responseSubtype != null && (responseSubtype.contains(StringCodec.decode(new byte[]{}, 126)) || responseSubtype.contains(StringCodec.decode(new byte[]{}, 5)) || responseSubtype.contains(StringDecoder.decode(new byte[]{}, 167)) || responseSubtype.contains(StringCodec.decode(new byte[]{}, 88)))) {
            // string() reads the whole body into memory and closes it, which is why the response
            // is rebuilt with a new body.
            String rawBody = body.string();
            // This copy is built before formatting, so if formatting or logging throws, the caller
            // still gets the raw body.
            ResponseBody copy = ResponseBody.create(contentType, rawBody);
            try {
                String bodyString = ReportSender.formatBody(rawBody);
                // 拼接JSON返回体
                ReportSender.logResponseBody(builder, tookMs, isSuccessful, code, headers, bodyString, path);
                // 重新构造返回体
                copy = ResponseBody.create(contentType, bodyString);
            } catch (Exception e) {
                // A failure is only printed, and the call still returns normally.
                e.printStackTrace();
            }
            return response.newBuilder().body(copy).build();
        }
        // Any other response passes through with its body unread.
        ReportSender.logResponse(builder, tookMs, isSuccessful, code, headers, path);
        return response;
    }

    public static class InterceptorBuilder {
        private boolean debug;
        private int type;
        private String requestTag;
        private String responseTag;
        private AdError2 sink;
        private LoggingLevel level = LoggingLevel.fullscreen;
        private Headers.Builder headers = new Headers.Builder();
        /**
         * The default tag is static, so setDefaultTag on any builder changes the fallback tag of
         * every builder.
         */
        private static String defaultTag = StringDecoder.decode(new byte[]{}, 161);

        public InterceptorBuilder() {
            // Log.INFO is the default priority that ReportSender passes to the sink.
            type = Log.INFO;
        }

        public InterceptorBuilder setType(int type) {
            this.type = type;
            return this;
        }

        public int getType() {
            return type;
        }

        public InterceptorBuilder setResponseTag(String tag) {
            this.responseTag = tag;
            return this;
        }

        /**
         * A null or empty tag for the given direction falls back to the shared default tag.
         */
        public String getTag(boolean isRequest) {
            if (isRequest) {
                return TextUtils.isEmpty(requestTag) ? defaultTag : requestTag;
            } else {
                return TextUtils.isEmpty(responseTag) ? defaultTag : responseTag;
            }
        }

        public InterceptorBuilder setRequestTag(String tag) {
            this.requestTag = tag;
            return this;
        }

        /**
         * 设置全局默认tag
         */
        public InterceptorBuilder setDefaultTag(String tag) {
            LoggingInterceptor.InterceptorBuilder.defaultTag = tag;
            return this;
        }

        public InterceptorBuilder setSink(AdError2 sink) {
            this.sink = sink;
            return this;
        }

        /**
         * Builds a fresh immutable Headers on each call, and intercept calls it twice per request.
         */
        public Headers getHeaders() {
            return headers.build();
        }

        public LoggingInterceptor build2() {
            return new LoggingInterceptor(this);
        }

        public InterceptorBuilder setHeader(String name, String value) {
            headers.set(name, value);
            return this;
        }

        public InterceptorBuilder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public InterceptorBuilder setLevel(LoggingLevel level) {
            this.level = level;
            return this;
        }

        public AdError2 getSink() {
            return sink;
        }

        public LoggingLevel getLevel() {
            return level;
        }
    }

}
