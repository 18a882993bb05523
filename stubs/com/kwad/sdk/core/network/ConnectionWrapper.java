// Stand-in for the ad SDK's connection monitor hook; no monitor is attached here.
package com.kwad.sdk.core.network;

import java.net.HttpURLConnection;

public final class ConnectionWrapper {
    public static void wrapHttpURLConnection(HttpURLConnection connection) {
    }
}
