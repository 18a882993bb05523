/* Stand-in for a part of the Pangle ad SDK's plug-in loader (not served by any registry): only the members this project calls. */
package com.bytedance.sdk.openadsdk.api.plugin.b;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

/** The host-name check for the plug-in's HTTPS requests: the platform's default check. */
public class a {
    public static final HostnameVerifier a = HttpsURLConnection.getDefaultHostnameVerifier();
}
