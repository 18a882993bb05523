/*
 * Decides whether a URL's host appears on a block list by substring matching, checking a built-in
 * host array first and then hosts from ConfigManager2. Empty, unparsable or hostless URLs are
 * treated as not blocked.
 */
package com.kwad.sdk.core.config;

import android.text.TextUtils;

import java.net.URI;

public final class HostMatcher {

    private static final String[] hosts = new String[]{
    };

    public static boolean isBlockedUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            URI uri = new URI(url);
            String host = uri.getHost();
            return containsBuiltinHost(host) || containsConfigHost(host);
        } catch (Exception throwable) {
            return false;
        }
    }

    private static boolean containsBuiltinHost(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        for (String u : hosts) {
            // Matching is by substring, so a host "img.example.com" matches the entry
            // "example.com", and so would "myexample.com".
            if (host.contains(u)) {
                return true;
            }
        }
        return false;
    }

    private static boolean containsConfigHost(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        // Reached only when no built-in entry matched, using the same substring rule.
        for (String item : ConfigManager2.getConfigHosts()) {
            if (host.contains(item)) {
                return true;
            }
        }
        return false;
    }
}
