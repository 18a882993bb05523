// Stand-in for the bundled ad SDK's native security library. Its request keys live in the maker's native code, which
// this build doesn't have, so it holds none: getKey answers "" and callers keep their plain-text fallback.
package com.kwad.sdk.utils;

public final class SecurityUtils {
    private SecurityUtils() {
    }

    public static String getKey(int index) {
        return "";
    }
}
