// Stand-in for the ad SDK's statistics reporter: load durations are recorded where the SDK can read them back.
package com.kwad.components.core.stat;

import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AdStatReporter {
    private static final AdStatReporter INSTANCE = new AdStatReporter();
    private final List<Long> durations = new CopyOnWriteArrayList<>();

    public static AdStatReporter getInstance() {
        return INSTANCE;
    }

    public void reportTemplateDuration(AdTemplate adTemplate, long durationMillis) {
        durations.add(durationMillis);
    }

    public List<Long> getDurations() {
        return durations;
    }
}
