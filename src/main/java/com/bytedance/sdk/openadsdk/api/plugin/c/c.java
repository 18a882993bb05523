/*
 * Converts bytes to lower-case hexadecimal text, two characters per byte, rejecting a null array
 * or an out-of-range slice.
 */
package com.bytedance.sdk.openadsdk.api.plugin.c;

import com.chi.lp.StringDecoder;

import shield.strings.runtime.table.core.StringTable;

public class c {
    /**
     * Digit table indexed by a 4-bit value.
     */
    private static final char[] a = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String a(byte[] bytes) {
        if (bytes != null) {
            return a(bytes, 0, bytes.length);
        }
        throw new NullPointerException(StringTable.lookup(new byte[]{}, 123));
    }

    // Lower-case hex encoding of the given range.
    public static String a(byte[] bytes, int offset, int length) {
        if (bytes == null) {
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, 238));
        } else if (offset < 0 || offset + length > bytes.length) {
            throw new IndexOutOfBoundsException();
        } else {
            char[] chars = new char[(length * 2)];
            int position = 0;
            for (int i = 0; i < length; i++) {
                // Masking with 255 turns a negative byte into 0 to 255; for example -1 becomes
                // 255, whose nibbles 15 and 15 give "ff", and 0x3A gives "3a".
                int value = bytes[i + offset] & 255;
                int next = position + 1;
                chars[position] = a[value >> 4];
                position = next + 1;
                chars[next] = a[value & 15];
            }
            return new String(chars, 0, chars.length);
        }
    }
}
