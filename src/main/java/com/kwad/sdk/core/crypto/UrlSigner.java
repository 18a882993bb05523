/*
 * Signs a request by building a canonical string from the URL path, its query pieces sorted as
 * whole strings, and the payload. That string is signed with KWEGIDDFP.doSign, and the signature
 * is stored in the supplied header map under a fixed name. Sorting makes the signature independent
 * of the order in which query parameters were appended.
 */
package com.kwad.sdk.core.crypto;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ContextService;
import com.yxcorp.kuaishou.addfp.KWEGIDDFP;

import java.util.Arrays;
import java.util.Map;

import stringguard.runtime.codec.text.decode.TextDecoder;

/**
 * HTTP URL signing helper.
 */
public final class UrlSigner {

    /**
     * Build signature source from URL and data.
     */
    private static String buildSignSource(String url, String data) {
        Uri uri = Uri.parse(url);
        // A URL without a path gives null here, and string concatenation turns that into the text
        // "null" in the source.
        String path = uri.getPath();
        String sortedQuery = sortQuery(uri.getQuery());
        // Format: path, sorted query, then data, joined by separators
        return path + TextDecoder.decode(new byte[]{}, 21) + sortedQuery
                + StringDecoder.decode(new byte[]{}, 3) + data;
    }

    /**
     * Mutates headerMap in place. The stored value is an empty string when there is no context,
     * the source is empty, or the signer throws or returns null.
     */
    public static void putSignature(String url, Map<String, String> headerMap, String data) {
        String source = buildSignSource(url, data);
        String signature = signWithContext(source);
        headerMap.put(StringDecoder.decode(new byte[]{}, 184), signature);
    }

    private static String sortQuery(String queryString) {
        if (TextUtils.isEmpty(queryString)) {
            return emptyIfNull(queryString);
        }
        String[] params = queryString.split(TextDecoder.decode(new byte[]{}, 225));
        // Each piece is compared as a whole string, so pieces with the same name are ordered by
        // their values. A null or empty query becomes an empty string.
        Arrays.sort(params);
        return TextUtils.join(TextDecoder.decode(new byte[]{}, 19), params);
    }

    private static String signWithContext(String message) {
        Context context = ServiceProvider.get(ContextService.class).getContext();
        if (context == null || TextUtils.isEmpty(message)) {
            return "";
        }
        String sign;
        try {
            // Any throwable from the signer, including errors, is reported through ServiceProvider
            // and turned into an empty signature rather than failing the request.
            sign = KWEGIDDFP.doSign(context, message);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
            return "";
        }
        if (sign == null) {
            sign = "";
        }
        return sign;
    }

    private static String emptyIfNull(String value) {
        return value == null ? "" : value;
    }
}
