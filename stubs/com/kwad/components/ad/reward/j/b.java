// Stand-in for the bundled ad SDK's reporter of the rewarded screen's app launches: it hands the report on to the ad log.
package com.kwad.components.ad.reward.j;

import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.adlog.info.AdLogInfoBuilder;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

public final class b {
    public static void a(AdTemplate adTemplate, String action, String source, AdLogInfoBuilder builder, JSONObject extra) {
        AdLog.report(adTemplate, builder, extra);
    }
}
