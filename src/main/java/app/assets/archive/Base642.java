/*
 * Converts between Base64 text and bytes with Android's codec: decoding returns null on malformed
 * input, and encoding writes one unwrapped line.
 */
package app.assets.archive;

import android.util.Base64;

/** Base64 text to bytes and back, for StringCodec. */
public final class Base642 {
    private Base642() {}

    public static byte[] decode(String str) {
        try {
            return Base64.decode(str, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
