/*
 * Reports ad template events (show, feedback and four kinds of error) as commercial events. Each
 * public method builds an AdLogDetail with a fixed log type, the source and the template, plus
 * status, code and message for the error kinds. It then calls dispatchTemplateLog, which adds
 * retry data when an entry is given and sends the detail. The category and the two sample rates
 * are chosen by the forceRetryOnFailed flag. Every public method catches any Throwable and
 * forwards it to reportSdkCaughtException.
 */
package com.kwad.sdk.core.adlog.report;

import androidx.annotation.Nullable;

import app.strings.codec.text.decoding.TextDecoder;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.commercial.ReportParams;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class AdTemplateLogReporter {

    /**
     * Log type 1, sent through the non-forced path, so it uses the second category and the lowest
     * sample rates.
     */
    public static void reportTemplateShow(AdTemplate adTemplate,  int source, com.kwad.sdk.core.adlog.retry.AdLogEntry entry) {
        try {
            dispatchTemplateLog(adTemplate, entry, AdLogDetail.create()
                    .setLogType(1)
                    .setSource(source)
                    .setAdTemplate(adTemplate));
        } catch (Throwable throwable) {
            com.kwad.sdk.service.ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Log type 2, also on the non-forced path.
     */
    public static void reportTemplateFeedback(AdTemplate adTemplate,  int source, com.kwad.sdk.core.adlog.retry.AdLogEntry entry) {
        try {
            dispatchTemplateLog(adTemplate, entry, AdLogDetail.create()
                    .setLogType(2)
                    .setSource(source)
                    .setAdTemplate(adTemplate));
        } catch (Throwable throwable) {
            com.kwad.sdk.service.ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Log type 3 with status, code and message. It takes the forced path, so it uses the first
     * category, a 0.01 sample rate and a secondary rate of 1.
     */
    public static void reportTemplateLoadError(AdTemplate adTemplate,  int source, String status, int code, String msg, com.kwad.sdk.core.adlog.retry.AdLogEntry entry) {
        try {
            dispatchTemplateLog(adTemplate, entry, true, AdLogDetail.create()
                    .setLogType(3)
                    .setSource(source)
                    .setStatus(status)
                    .setErrorCode(code)
                    .setErrorMsg(msg)
                    .setAdTemplate(adTemplate));
        } catch (Throwable throwable) {
            com.kwad.sdk.service.ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Shares log type 5 with reportTemplateExtraError but takes the non-forced path. It therefore
     * goes to the other category at 1.0E-4 and 0.01, while extra errors use 0.01 and 1. The status
     * and message are still taken from the caller.
     */
    public static void reportTemplateShowError(AdTemplate adTemplate,  int source, String status, int code, String msg, com.kwad.sdk.core.adlog.retry.AdLogEntry entry) {
        try {
            // the error code is always reported as 100004 here, whatever code is passed
            dispatchTemplateLog(adTemplate, entry, AdLogDetail.create()
                    .setLogType(5)
                    .setSource(source)
                    .setStatus(status)
                    .setErrorCode(100004)
                    .setErrorMsg(msg)
                    .setAdTemplate(adTemplate));
        } catch (Throwable throwable) {
            com.kwad.sdk.service.ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Log type 4, forced path, with the caller's code passed through unchanged.
     */
    public static void reportTemplateAdError(AdTemplate adTemplate,  int source, String status, int code, String msg, com.kwad.sdk.core.adlog.retry.AdLogEntry entry) {
        try {
            dispatchTemplateLog(adTemplate, entry, true, AdLogDetail.create()
                    .setLogType(4)
                    .setSource(source)
                    .setStatus(status)
                    .setErrorCode(code)
                    .setErrorMsg(msg)
                    .setAdTemplate(adTemplate));
        } catch (Throwable throwable) {
            com.kwad.sdk.service.ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Log type 5 like the show error, but it keeps the caller's code and uses the forced category
     * and rates.
     */
    public static void reportTemplateExtraError(AdTemplate adTemplate,   int source, String status, int code, String msg, com.kwad.sdk.core.adlog.retry.AdLogEntry entry) {
        try {
            dispatchTemplateLog(adTemplate, entry, true, AdLogDetail.create()
                    .setLogType(5)
                    .setSource(source)
                    .setStatus(status)
                    .setErrorCode(code)
                    .setErrorMsg(msg)
                    .setAdTemplate(adTemplate));
        } catch (Throwable throwable) {
            com.kwad.sdk.service.ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Defaults the flag to false, the low-sampling branch.
     */
    private static void dispatchTemplateLog(AdTemplate adTemplate, @Nullable com.kwad.sdk.core.adlog.retry.AdLogEntry entry, AdLogDetail detail) {
        dispatchTemplateLog(adTemplate, entry, false, detail);
    }

    private static void dispatchTemplateLog(AdTemplate adTemplate, @Nullable com.kwad.sdk.core.adlog.retry.AdLogEntry entry, boolean forceRetryOnFailed, AdLogDetail detail) {
        // The entry may be null. In that case the retry flag and retry count are left unset.
        // Otherwise the flag is set to 1 and the entry's retry count is copied.
        if (entry != null) {
            detail.setRetryFlag(1).setRetryCount(entry.retryCount);
        }
        com.kwad.sdk.commercial.CommercialReport.report(
                com.kwad.sdk.commercial.CommercialEventBuilder.create()
                        .setCategory(forceRetryOnFailed ? StringDecoder.decode(new byte[]{}, 39) : StringDecoder.decode(new byte[]{}, 206))
                        .setSampleRate(forceRetryOnFailed ? 0.01d : 1.0E-4d)
                        .setSecondarySampleRate(forceRetryOnFailed ? 1 : 0.01)
                        .setReportParams(ReportParams.fromTemplate(adTemplate))
                        .setTags(TextDecoder.decode(new byte[]{}, 250), StringDecoder.decode(new byte[]{}, 245))
                        .setMessage(detail)
        );
    }
}
