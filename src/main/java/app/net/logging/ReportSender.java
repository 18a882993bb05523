/*
 * Each helper builds one message and passes it to send, which picks the sink, the priority and the
 * direction tag from the builder. The message is a short line that the fullscreen level extends
 * with headers and, where there is one, a body.
 */
package app.net.logging;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;
import okio.Buffer;

/** Writes the logging interceptor's request and response lines to its sink, as much as its level asks. */
final class ReportSender {

    private ReportSender() {
    }

    private static void send(LoggingInterceptor.InterceptorBuilder builder, boolean isRequest, String msg) {
        // Falls back to AdError2.DEFAULT when the builder has no sink.
        AdError2 sink = builder.getSink() != null ? builder.getSink() : AdError2.DEFAULT;
        sink.log(builder.getType(), builder.getTag(isRequest), msg);
    }

    private static boolean full(LoggingInterceptor.InterceptorBuilder builder) {
        return builder.getLevel() == LoggingLevel.fullscreen;
    }

    static void logRequest(LoggingInterceptor.InterceptorBuilder builder, Request request) {
        // The short line is the method and the full URL, separated by a space.
        StringBuilder msg = new StringBuilder(request.method()).append(' ').append(request.url());
        if (full(builder)) {
            msg.append('\n').append(request.headers());
        }
        send(builder, true, msg.toString());
    }

    static void logBodyRequest(LoggingInterceptor.InterceptorBuilder builder, Request request) {
        StringBuilder msg = new StringBuilder(request.method()).append(' ').append(request.url());
        if (full(builder)) {
            msg.append('\n').append(request.headers());
            try {
                Buffer buffer = new Buffer();
                // The body is copied into an in-memory buffer and decoded as UTF-8 whatever its
                // charset. A failed write puts the exception text where the body would be.
                request.body().writeTo(buffer);
                msg.append('\n').append(buffer.readUtf8());
            } catch (IOException e) {
                msg.append('\n').append(e);
            }
        }
        send(builder, true, msg.toString());
    }

    /**
     * Returns its input unchanged, so the interceptor's rebuilt body carries the same text.
     */
    static String formatBody(String body) {
        return body;
    }

    static void logResponse(LoggingInterceptor.InterceptorBuilder builder, long tookMs, boolean isSuccessful,
                            int code, String headers, List<String> path) {
        logResponseBody(builder, tookMs, isSuccessful, code, headers, null, path);
    }

    static void logResponseBody(LoggingInterceptor.InterceptorBuilder builder, long tookMs, boolean isSuccessful,
                                int code, String headers, String body, List<String> path) {
        // For example, code 200, a successful call, 35 ms and path [api, list] give "200 ok 35ms
        // [api, list]". A null body adds no body line.
        StringBuilder msg = new StringBuilder().append(code).append(isSuccessful ? " ok " : " failed ")
                .append(tookMs).append("ms ").append(path);
        if (full(builder)) {
            msg.append('\n').append(headers);
            if (body != null) {
                msg.append('\n').append(body);
            }
        }
        send(builder, false, msg.toString());
    }
}
