/*
 * Holds a fixed list of 15 strings that the static initializer fills once when the class loads.
 * isAllowed answers whether a given string equals one of them.
 */
package com.kwad.sdk.core.webview.cache2;

import com.chi.lp.ByteStrings;

import java.util.ArrayList;
import java.util.List;

import strings.obfuscation.runtime.decoder.impl.StringDecoder;

public final class Whitelist {
    private static final List<String> whitelist = new ArrayList<>();

    public static boolean isAllowed(String str) {
        // Exact, case-sensitive match through String.equals, with no prefix or pattern matching.
        return whitelist.contains(str);
    }

    static {
        // The list is private and only written here, so its contents do not change after class
        // load.
        whitelist.add(ByteStrings.decode(new byte[]{}, 225));
        whitelist.add(ByteStrings.decode(new byte[]{}, 181));
        whitelist.add(ByteStrings.decode(new byte[]{}, 143));
        whitelist.add(ByteStrings.decode(new byte[]{}, 145));
        whitelist.add(ByteStrings.decode(new byte[]{}, 230));
        whitelist.add(StringDecoder.decode(new byte[]{}, 9));
        whitelist.add(ByteStrings.decode(new byte[]{}, 220));
        whitelist.add(StringDecoder.decode(new byte[]{}, 88));
        whitelist.add(ByteStrings.decode(new byte[]{}, 58));
        whitelist.add(StringDecoder.decode(new byte[]{}, 201));
        whitelist.add(StringDecoder.decode(new byte[]{}, 248));
        whitelist.add(ByteStrings.decode(new byte[]{}, 226));
        whitelist.add(ByteStrings.decode(new byte[]{}, 46));
        whitelist.add(StringDecoder.decode(new byte[]{}, 10));
        whitelist.add(StringDecoder.decode(new byte[]{}, 75));
    }
}
