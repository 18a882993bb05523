// Stand-in for the bundled ad SDK's MD5 helper: the hex MD5 of a text.
package com.kwad.library.solder.lib.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class Md5Helper {
    private Md5Helper() {
    }

    public static String getMD5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
