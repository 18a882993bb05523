// Stand-in for the ad SDK's Base64 access; hands on to java.util.Base64.
package com.kwad.sdk.core.encoding;

import java.util.Base64;

public final class Base64Helper {
    public static Base64.Decoder getDecoder() {
        return Base64.getDecoder();
    }

    public static Base64.Encoder getEncoder() {
        return Base64.getEncoder();
    }
}
