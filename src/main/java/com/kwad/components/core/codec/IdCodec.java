/*
 * Static entry point that encodes and decodes ids with one shared FeistelCipher, which CodecHolder
 * builds from a fixed key array.
 */
package com.kwad.components.core.codec;

import com.chi.lp.StringDecoder;

import guard.text.codec.runtime.impl.StringCipher;

public final class IdCodec {

    public static long decode(String id) {
        return getCipher().decodeId(id);
    }

    private static FeistelCipher getCipher() {
        return CodecHolder.getInstance();
    }

    public static String encode(long id) {
        String hi = getCipher().encodeId(id);
        // When the encoded text ends with a fixed suffix, String.replace removes every occurrence
        // of a second fixed string, not only a trailing one.
        if (hi.endsWith(StringDecoder.decode(new byte[]{109}, 58))) {
            return hi.replace(StringCipher.decode(new byte[]{}, 179), "");
        }
        return hi;
    }

    public static final class CodecHolder {
        private final static FeistelCipher CIPHER = FeistelCipher.create(new int[]{});

        public static FeistelCipher getInstance() {
            return CIPHER;
        }
    }
}
