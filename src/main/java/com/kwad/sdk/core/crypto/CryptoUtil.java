/*
 * Gzip and symmetric-cipher helpers for RequestCrypto. Outgoing text is gzipped, then encrypted;
 * incoming data is decrypted, then gunzipped. The cipher helpers never throw: on any failure they
 * return a zero-length array. The gzip helpers propagate IOException to the caller.
 */
package com.kwad.sdk.core.crypto;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.crash.utils.IoUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import stringguard.runtime.codec.text.decode.TextDecoder;

/**
 * 压缩工具类，提供Gzip和AES加密/解密
 */
public final class CryptoUtil {


    /**
     * Resolved once when the class loads; Charset.forName throws at that point if the name is
     * unsupported.
     */
    public static final Charset UTF_8 = Charset.forName(TextDecoder.decode(new byte[]{}, 74));

    /**
     * The key bytes are used as-is for the SecretKeySpec. Any exception, such as a bad key length
     * or bad padding on decrypt, is swallowed, and the caller gets new byte[0].
     */
    private static byte[] aesCipher(byte[] key, byte[] data, int mode) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, TextDecoder.decode(new byte[]{}, 248));
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, 149));
            cipher.init(mode, secretKeySpec);
            return cipher.doFinal(data);
        } catch (Exception ignored) {
        }
        return new byte[0];
    }

    /**
     * Works entirely in memory. compressStream closes the GZIPOutputStream, which also closes this
     * ByteArrayOutputStream, but that close has no effect, so toByteArray still returns the full
     * result.
     */
    public static byte[] gzipCompress(byte[] bytes) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = null;
        ByteArrayInputStream byteArrayInputStream = null;
        try {
            byteArrayInputStream = new ByteArrayInputStream(bytes);
            byteArrayOutputStream = new ByteArrayOutputStream();
            compressStream(byteArrayInputStream, byteArrayOutputStream);
            byte[] byteValue = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.flush();
            return byteValue;
        } finally {
            IoUtils.closeQuietly(byteArrayOutputStream);
            IoUtils.closeQuietly(byteArrayInputStream);
        }
    }

    private static void compressStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        GZIPOutputStream gZIPOutputStream = null;
        try {
            gZIPOutputStream = new GZIPOutputStream(outputStream);
            // Copies in 1024-byte chunks until read returns -1. finish() then writes the remaining
            // deflated data and the gzip trailer, which decompression needs.
            byte[] buffer = new byte[1024];
            while (true) {
                int offset = inputStream.read(buffer, 0, 1024);
                if (offset == -1) {
                    break;
                }
                gZIPOutputStream.write(buffer, 0, offset);
            }
            gZIPOutputStream.finish();
            gZIPOutputStream.flush();
        } finally {
            IoUtils.closeQuietly(gZIPOutputStream);
        }
    }

    public static byte[] aesEncrypt(byte[] key, byte[] data) {
        return aesCipher(key, data, Cipher.ENCRYPT_MODE);
    }

    private static void decompressStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        GZIPInputStream gZIPInputStream = null;
        try {
            // The constructor reads the gzip header right away, so input that is empty or not gzip
            // fails here with an IOException.
            gZIPInputStream = new GZIPInputStream(inputStream);
            byte[] buffer = new byte[1024];
            while (true) {
                int offset = gZIPInputStream.read(buffer, 0, 1024);
                if (offset == -1) {
                    return;
                }
                outputStream.write(buffer, 0, offset);
            }
        } finally {
            IoUtils.closeQuietly(gZIPInputStream);
        }
    }

    public static byte[] aesDecrypt(String key, byte[] data) {
        // Unlike aesEncrypt, this takes the key as a String and converts it with the UTF_8 field's
        // charset.
        return aesCipher(key.getBytes(UTF_8), data, Cipher.DECRYPT_MODE);
    }


    /**
     * Mirrors gzipCompress. Data that is not valid gzip, including the zero-length array a failed
     * decrypt returns, throws IOException from decompressStream.
     */
    public static byte[] gzipDecompress(byte[] bytes) throws IOException {
        ByteArrayOutputStream outputStream = null;
        ByteArrayInputStream inputStream = null;
        try {
            inputStream = new ByteArrayInputStream(bytes);
            outputStream = new ByteArrayOutputStream();
            decompressStream(inputStream, outputStream);
            byte[] byteValue = outputStream.toByteArray();
            outputStream.flush();
            return byteValue;
        } finally {
            IoUtils.closeQuietly(outputStream);
            IoUtils.closeQuietly(inputStream);
        }
    }
}
