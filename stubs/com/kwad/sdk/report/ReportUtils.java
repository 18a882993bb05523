// Stand-in for the bundled ad SDK's report body helpers: Base64 for the wrapped body, a SHA-256 digest of
// the URL and body as its signature header.
package com.kwad.sdk.report;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;

public final class ReportUtils {
    public static final String SIGNATURE_HEADER = "X-Signature";

    public static String encode(String text) {
        return text == null ? "" : Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static void signHeaders(String url, Map<String, String> headers, String body) {
        if (headers == null) {
            return;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((url + body).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            headers.put(SIGNATURE_HEADER, hex.toString());
        } catch (Exception ignored) {
            // SHA-256 is always there
        }
    }
}
