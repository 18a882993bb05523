// Stand-in for the bundled ad SDK's endpoint table. No ad server is reached here: each endpoint is the API base URL
// the host (or a test) points ServerUrls at, empty by default.
package com.kwad.sdk;

public final class h_2 {
    /** The ad request endpoint. */
    public static String Aa() {
        return ServerUrls.getBaseUrl();
    }

    /** The endpoint of the SDK-version request (ad/a/b). */
    public static String Ab() {
        return ServerUrls.getBaseUrl();
    }
}
