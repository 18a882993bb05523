/*
 * Implements RequestSecurity for outgoing requests and incoming responses. Signing is delegated to
 * UrlSigner. encrypt gzips, encrypts with SecurityUtils.getKey(0) and Base64-encodes;
 * getResponseData reverses those steps in the opposite order. Both return their input unchanged if
 * an exception reaches them. addHeaders adds the package name joined with the app's signature
 * hash, plus one constant header.
 */
package com.kwad.sdk.core.crypto;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ContextService;
import com.kwad.sdk.utils.PackageUtils;
import com.kwad.sdk.utils.SecurityUtils;

import java.util.Map;

import stringguard.runtime.codec.text.decode.TextDecoder;

/**
 * Handles request/response encryption and signing operations.
 */
public final class RequestCrypto implements RequestSecurity {

    /**
     * Filled on first successful lookup and reused afterwards; it is a plain static with no
     * synchronization.
     */
    private static String cachedPackageKey;

    private static String getPackageKey() {
        if (!TextUtils.isEmpty(cachedPackageKey)) {
            return cachedPackageKey;
        }

        Context context = ServiceProvider.get(ContextService.class).getContext();
        if (context == null) {
            // The empty result is not cached, so a later call tries again once a context is
            // available.
            return "";
        }

        String packageName = context.getPackageName();
        String signatureHash = PackageUtils.getSignatureHash(context);
        cachedPackageKey = packageName + signatureHash;
        return cachedPackageKey;
    }

    @Override
    public final void signRequest(String endpoint, Map<String, String> params, String payload) {
        UrlSigner.putSignature(endpoint, params, payload);
    }

    @Override
    public final String encrypt(String plainText) {
        try {
            String keyIndex = SecurityUtils.getKey(0);
            // plainText.getBytes() uses the platform default charset, while getResponseData
            // decodes with an explicitly named charset.
            byte[] compressed = CryptoUtil.gzipCompress(plainText.getBytes());
            // A cipher failure inside CryptoUtil yields a zero-length array rather than an
            // exception, so it is Base64-encoded rather than caught here; only compression or
            // encoding errors reach the fallback.
            byte[] encrypted = CryptoUtil.aesEncrypt(keyIndex.getBytes(StringDecoder.decode(new byte[]{}, 223)), compressed);
            return new String(Base64Codec.getEncoder().encode(encrypted), TextDecoder.decode(new byte[]{}, 175));
        } catch (Exception ignored) {
            // fallback to original on failure
            return plainText;
        }
    }

    @Override
    public final void addHeaders(@NonNull Map<String, String> headers) {
        headers.put(TextDecoder.decode(new byte[]{}, 6), getPackageKey());
        headers.put(TextDecoder.decode(new byte[]{}, 16), StringDecoder.decode(new byte[]{}, 23));
    }

    @Override
    public final String getResponseData(String encoded) {
        try {
            String keyIndex = SecurityUtils.getKey(0);
            // Runs encrypt's steps in reverse. If decryption fails, aesDecrypt returns an empty
            // array, gzipDecompress then throws, and the catch returns the original encoded
            // string.
            byte[] encrypted = Base64Codec.getDecoder().decode(encoded.getBytes());
            byte[] decrypted = CryptoUtil.aesDecrypt(keyIndex, encrypted);
            byte[] decompressed = CryptoUtil.gzipDecompress(decrypted);
            return new String(decompressed, StringDecoder.decode(new byte[]{}, 136));
        } catch (Exception ignored) {
            // fallback to original on failure
            return encoded;
        }
    }

}
