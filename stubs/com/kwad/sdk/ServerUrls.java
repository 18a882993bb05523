// Stand-in for the bundled ad SDK's server address table: the API base URL is a setting the host
// (or a test) points at a server; it starts empty, so no request goes anywhere by default.
package com.kwad.sdk;

public final class ServerUrls {
    /** Scheme and host of the ad API, e.g. "https://api.example". */
    public static volatile String baseUrl = "";

    public static String getBaseUrl() {
        return baseUrl;
    }
}
