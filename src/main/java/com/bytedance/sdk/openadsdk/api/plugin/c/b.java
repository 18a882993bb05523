/*
 * Builds and reverses a text envelope around the cipher helper in this package: a version digit, a
 * random 32-hex seed and a 16-hex IV precede the ciphertext, and the key is the seed with its
 * halves swapped. The JSON wrapper stores either that envelope or the plain text, each with a
 * numeric flag.
 */
package com.bytedance.sdk.openadsdk.api.plugin.c;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.JProtect;
import com.chi.lp.StringDecoder;

import java.security.SecureRandom;

import org.json.JSONObject;

import shield.strings.runtime.table.core.StringTable;

public class b {
    // Output layout: "3" + 32 hex seed + 16 hex IV + encrypted text; the key is the seed with its halves swapped.
    @JProtect
    public static String a(String text) {
        String encrypted = null;
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        String seed = a();
        String key = a(seed, 32);
        String iv = b();
        if (!(key == null || iv == null)) {
            encrypted = a.a(text, iv, key);
        }
        return "3" + seed + iv + encrypted;
    }

    public static String b(String text) {
        // Index 0 is not checked; characters 1 to 32 are the seed, 33 to 48 the IV, and the rest
        // the ciphertext. Swapping the seed halves again gives the key a() used, and a failed
        // decryption returns null.
        if (TextUtils.isEmpty(text) || text.length() < 49) {
            return text;
        }
        String key = a(text.substring(1, 33), 32);
        String iv = text.substring(33, 49);
        if (!(iv == null || key == null)) {
            text = a.b(text.substring(49), iv, key);
        }
        return text;
    }

    private static SecureRandom c() {
        // On API 26 and later the strong instance is tried first; any throwable falls back to the
        // default generator.
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                return SecureRandom.getInstanceStrong();
            } catch (Throwable th) {
            }
        }
        return new SecureRandom();
    }

    public static String b() {
        String randomHex = a(8);
        // 8 random bytes give 16 hex characters, the IV length the envelope expects.
        if (randomHex == null || randomHex.length() != 16) {
            return null;
        }
        return randomHex;
    }

    // Wraps the encrypted JSON text, or the plain JSON text when encryption gives nothing.
    @JProtect
    public static JSONObject a(JSONObject payload) {
        JSONObject wrapped = new JSONObject();
        // A null payload yields an empty object; if encryption or a put throws, the plain text
        // with flag 0 is stored instead.
        if (payload == null) {
            return wrapped;
        }
        try {
            String encrypt = a(payload.toString());
            if (TextUtils.isEmpty(encrypt)) {
                wrapped.put(StringDecoder.decode(new byte[]{}, 61), payload.toString());
                wrapped.put(StringTable.lookup(new byte[]{}, 163), 0);
            } else {
                wrapped.put(StringTable.lookup(new byte[]{}, 136), encrypt);
                wrapped.put(StringTable.lookup(new byte[]{}, 245), 3);
            }
        } catch (Throwable th) {
            try {
                wrapped.put(StringDecoder.decode(new byte[]{}, 107), payload.toString());
                wrapped.put(StringTable.lookup(new byte[]{}, 213), 0);
            } catch (Throwable th2) {
            }
        }
        return wrapped;
    }

    public static String a() {
        String randomHex = a(16);
        if (randomHex == null || randomHex.length() != 32) {
            return null;
        }
        return randomHex;
    }

    // Swaps the two halves of a string of the given length.
    public static String a(String text, int length) {
        if (text == null || text.length() != length) {
            return null;
        }
        // Example: "abcd" with length 4 gives "cdab"; swapping again restores the input, which is
        // how decryption recovers the key.
        int half = length / 2;
        return text.substring(half, length) + text.substring(0, half);
    }

    public static String a(int byteCount) {
        SecureRandom secureRandom = c();
        try {
            // A negative count makes the allocation throw, which is caught and gives null;
            // otherwise the result has 2 × byteCount hex characters.
            byte[] bytes = new byte[byteCount];
            secureRandom.nextBytes(bytes);
            return c.a(bytes);
        } catch (Exception e) {
            return null;
        }
    }
}
