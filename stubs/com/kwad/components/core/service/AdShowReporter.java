// Stand-in for the bundled ad SDK's report of ads shown (analytics): each shown ad is recorded where the project can
// read it back, once.
package com.kwad.components.core.service;

import com.kwad.sdk.core.adlog.info.AdLogInfoBuilder;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AdShowReporter {
    private static final AdShowReporter INSTANCE = new AdShowReporter();
    /** The ads reported shown, in order. */
    public final List<AdTemplate> shown = new CopyOnWriteArrayList<>();

    public static AdShowReporter getInstance() {
        return INSTANCE;
    }

    public void reportShow(AdTemplate adTemplate, Object extra, AdLogInfoBuilder logInfo) {
        if (adTemplate != null && !adTemplate.mPvReported) {
            adTemplate.mPvReported = true;
            shown.add(adTemplate);
        }
    }
}
