// Stand-in for the bundled ad SDK's interstitial report (analytics): the preloads and download errors of
// interstitial ads are recorded where the project can read them back.
package com.kwad.components.ad.interstitial.report;

import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class InterstitialReporter {
    private static final InterstitialReporter INSTANCE = new InterstitialReporter();
    /** "preload" or "downloadError: <message>" per report, in order. */
    public final List<String> events = new CopyOnWriteArrayList<>();

    public static InterstitialReporter getInstance() {
        return INSTANCE;
    }

    public void reportPreload(AdTemplate adTemplate) {
        events.add("preload");
    }

    public void reportDownloadError(AdTemplate adTemplate, String msg) {
        events.add("downloadError: " + msg);
    }

    public void report(AdTemplate adTemplate, long type, long code) {
        events.add("report " + type + " " + code);
    }

    /** The card's close, and whether its view was shown then. */
    public void report(AdTemplate adTemplate, boolean shown) {
        events.add("close shown=" + shown);
    }
}
