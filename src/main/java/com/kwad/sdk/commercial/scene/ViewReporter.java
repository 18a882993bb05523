/*
 * Reports exposure and tap actions on an ad view, using the same flow as the page reporter but a
 * different category and tag pair. Each public method builds a CommercialEventInfo with a fixed
 * action, and reportViewRecord attaches the AdTemplate and submits the event at a 0.001 sample
 * rate.
 */
package com.kwad.sdk.commercial.scene;

import com.chi.lp.StringCipher;
import com.kwad.sdk.commercial.CommercialReport;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.ReportParams;
import com.kwad.sdk.commercial.model.CommercialEvent;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

import protect.runtime.strings.codec.impl.StringDecoder;

public final class ViewReporter {

    /**
     * Has no catch of its own; both public methods wrap the call and forward any Throwable to
     * ServiceProvider.
     */
    private static void reportViewRecord(AdTemplate adTemplate, CommercialEvent commercialEvent) {
        commercialEvent.setAdTemplate(adTemplate);
        CommercialReport.report(CommercialEventBuilder.create()
                .setCategory(StringCipher.decode(new byte[]{}, 13))
                .setSampleRate(0.001d)
                .setReportParams(ReportParams.fromTemplate(adTemplate))
                .setTags(StringDecoder.decode(new byte[]{}, 216), StringCipher.decode(new byte[]{}, 94))
                .setEvent(commercialEvent));
    }

    public static void reportViewExpose(AdTemplate adTemplate) {
        try {
            reportViewRecord(adTemplate, CommercialEventInfo.create().setAction(StringDecoder.decode(new byte[]{}, 130)));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Separate from PageReporter.reportPageTap, which reports under the page category and tags
     * instead.
     */
    public static void reportViewTap(AdTemplate adTemplate) {
        try {
            reportViewRecord(adTemplate, CommercialEventInfo.create().setAction(StringDecoder.decode(new byte[]{}, 144)));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }
}
