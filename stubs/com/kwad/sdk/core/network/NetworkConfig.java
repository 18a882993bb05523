// Stand-in for the ad SDK's default request headers.
package com.kwad.sdk.core.network;

import java.net.HttpURLConnection;

public final class NetworkConfig {
    public static String getUserAgent() {
        String ua = System.getProperty("http.agent");
        return ua == null ? "" : ua;
    }

    public static String getSecondDefaultHeader() {
        return "";
    }

    public static String getThirdDefaultHeader() {
        return "";
    }

    public static void applyTo(HttpURLConnection connection) {
        connection.setRequestProperty("User-Agent", getUserAgent());
        connection.setConnectTimeout(3000);
        connection.setReadTimeout(6000);
    }
}
