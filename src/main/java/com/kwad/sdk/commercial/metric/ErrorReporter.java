/*
 * Reports metric events keyed by a primary and a secondary string with two counts. Span events
 * (status 1) and range events (status 2) go through reportEventDefault at a 0.01 sample rate,
 * while span errors (status 4, code 100006) go through reportEventRecord directly at 0.1.
 * reportEventRecord has no catch of its own, so every public method wraps its call and forwards
 * any Throwable to ServiceProvider.
 */
package com.kwad.sdk.commercial.metric;

import com.chi.lp.StringCipher;
import com.kwad.sdk.commercial.CommercialReport;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.ReportParams;
import com.kwad.sdk.commercial.model.CommercialEvent;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

import protect.runtime.strings.codec.impl.StringDecoder;

public final class ErrorReporter {

    private static void reportEventDefault(AdTemplate adTemplate, CommercialEvent commercialEvent) {
        reportEventRecord(adTemplate, false, commercialEvent);
    }

    /**
     * Maps to a span error with an empty primary key, str as the secondary key and a fixed decoded
     * message. reportSpanError already catches its own failures, so this outer catch only sees
     * failures from decoding that message, which runs before the call.
     */
    public static void reportCountEvent(AdTemplate adTemplate, String str, int i, int i2) {
        try {
            reportSpanError(adTemplate, "", str, i, i2, StringCipher.decode(new byte[]{}, 188));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Attaches the template to the event before building, so the event and the report params both
     * come from the same adTemplate.
     */
    private static void reportEventRecord(AdTemplate adTemplate, boolean z, CommercialEvent commercialEvent) {
        commercialEvent.setAdTemplate(adTemplate);
        CommercialReport.report(CommercialEventBuilder.create()
                .setCategory(StringDecoder.decode(new byte[]{}, 61))
                .setSampleRate(z ? 0.1d : 0.01d)
                .setReportParams(ReportParams.fromTemplate(adTemplate))
                .setTags(StringDecoder.decode(new byte[]{}, 217), StringDecoder.decode(new byte[]{}, 245))
                .setEvent(commercialEvent));
    }

    public static void reportRangeEvent(AdTemplate adTemplate, String str, String str2, int i, int i2) {
        try {
            reportEventDefault(adTemplate, MetricEvent.create().setStatus(2).setPrimaryKey(str).setSecondaryKey(str2).setPrimaryCount(i).setSecondaryCount(i2));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportSpanError(AdTemplate adTemplate, String str, String str2, int i, int i2, String str3) {
        try {
            reportEventRecord(adTemplate, true, MetricEvent.create().setStatus(4).setPrimaryKey(str).setSecondaryKey(str2).setPrimaryCount(i).setSecondaryCount(i2).setErrorCode(100006).setErrorMsg(str3));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportSpanEvent(AdTemplate adTemplate, String str, String str2, int i, int i2) {
        try {
            reportEventDefault(adTemplate, MetricEvent.create().setStatus(1).setPrimaryKey(str).setSecondaryKey(str2).setPrimaryCount(i).setSecondaryCount(i2));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }
}
