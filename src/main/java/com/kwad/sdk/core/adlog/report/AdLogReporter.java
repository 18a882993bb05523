/*
 * Turns ad log retry entries into commercial report events. Each public method builds an
 * AdLogRecord with a fixed log type from 1 to 7, the caller's value as its sub type and sometimes
 * a duration, then passes it to dispatchLog. dispatchLog fills in the entry's and config's details
 * and sends the event through CommercialReport at a sample rate chosen by a boolean. Every public
 * method catches any Throwable and passes it to reportSdkCaughtException, so a reporting failure
 * never reaches the caller.
 */
package com.kwad.sdk.core.adlog.report;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.commercial.ReportParams;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class AdLogReporter {
    /**
     * Log type 1, with showType stored as the sub type. Uses the short overload, so it is sent at
     * the 0.1 sample rate.
     */
    public static void reportShowEvent(com.kwad.sdk.core.adlog.retry.AdLogEntry entry, com.kwad.sdk.core.adlog.retry.AdConfig config, int showType) {
        try {
           dispatchLog(entry, config,  AdLogRecord.create().setLogType(1).setSubType(showType));
        } catch (Throwable throwable) {
            com.kwad.sdk.service.ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Log type 2. The download source fills the sub type slot, and the event is sampled at 0.1.
     */
    public static void reportClickEvent(com.kwad.sdk.core.adlog.retry.AdLogEntry entry, com.kwad.sdk.core.adlog.retry.AdConfig config, int downloadSource) {
        try {
           dispatchLog(entry, config, AdLogRecord.create().setLogType(2).setSubType(downloadSource));
        } catch (Throwable throwable) {
            com.kwad.sdk.service.ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Log type 3. Passing true puts feedback events at the full 1.0 sample rate, as for
     * click-with-duration and play events.
     */
    public static void reportFeedbackEvent(com.kwad.sdk.core.adlog.retry.AdLogEntry entry, com.kwad.sdk.core.adlog.retry.AdConfig config, int downloadSource) {
        try {
            dispatchLog(entry, config, true, AdLogRecord.create().setLogType(3).setSubType(downloadSource));
        } catch (Throwable throwable) {
            com.kwad.sdk.service.ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportLandingEvent(com.kwad.sdk.core.adlog.retry.AdLogEntry entry, com.kwad.sdk.core.adlog.retry.AdConfig config, int downloadSource) {
        try {
           dispatchLog(entry, config, AdLogRecord.create().setLogType(4).setSubType(downloadSource));
        } catch (Throwable throwable) {
            com.kwad.sdk.service.ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Log type 5. Same as the plain events but with the show duration attached, and sampled at
     * 0.1.
     */
    public static void reportShowEventWithDuration(com.kwad.sdk.core.adlog.retry.AdLogEntry entry, com.kwad.sdk.core.adlog.retry.AdConfig config, int downloadSource, long showDuration) {
        try {
           dispatchLog(entry, config, AdLogRecord.create().setLogType(5).setSubType(downloadSource).setDuration(showDuration));
        } catch (Throwable throwable) {
            com.kwad.sdk.service.ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportClickEventWithDuration(com.kwad.sdk.core.adlog.retry.AdLogEntry entry, com.kwad.sdk.core.adlog.retry.AdConfig config, int downloadSource, long showDuration) {
        try {
           dispatchLog(entry, config, true, AdLogRecord.create().setLogType(6).setSubType(downloadSource).setDuration(showDuration));
        } catch (Throwable throwable) {
            com.kwad.sdk.service.ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportPlayEvent(com.kwad.sdk.core.adlog.retry.AdLogEntry entry, com.kwad.sdk.core.adlog.retry.AdConfig config, int playType) {
        try {
            dispatchLog(entry, config, true, AdLogRecord.create().setLogType(7).setSubType(playType));
        } catch (Throwable throwable) {
            com.kwad.sdk.service.ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Overload that passes false for the flag, so events sent through it use the 0.1 sample rate.
     */
    private static void dispatchLog(com.kwad.sdk.core.adlog.retry.AdLogEntry entry, com.kwad.sdk.core.adlog.retry.AdConfig config, AdLogRecord info) {
        dispatchLog(entry, config, false, info);
    }

    private static void dispatchLog(com.kwad.sdk.core.adlog.retry.AdLogEntry entry, com.kwad.sdk.core.adlog.retry.AdConfig config, boolean forceRetryOnFailed, AdLogRecord info) {
        // entry.source is dereferenced without a check. If it is null, the NullPointerException
        // surfaces in the public method's catch block and no event is sent.
        com.kwad.sdk.core.adlog.info.AdLogBuilder infoBuilder = entry.source;
        AdTemplate adTemplate = infoBuilder.adTemplate;
        // Copies the action type and template from the entry's source, the retry count, report
        // type and tag from the entry, and the status code and detail from the config onto the
        // record. The one message then holds both the attempt and its outcome.
        info.setActionType(infoBuilder.actionType)
                .setRetryCount(entry.retryCount)
                .setReportType(entry.reportType)
                .setTag(entry.tag)
                .setStatusCode(config.statusCode)
                .setStatusDetail(config.statusDetail)
                .setAdTemplate(adTemplate);
        // The category and both tags are decoded at runtime from empty byte tables with fixed
        // indexes. Those same constants are used for every log type.
        com.kwad.sdk.commercial.CommercialReport.report(
                com.kwad.sdk.commercial.CommercialEventBuilder.create()
                        .setCategory(StringDecoder.decode(new byte[]{}, 70))
                        .setSampleRate(forceRetryOnFailed ? 1.0d : 0.1d)
                        .setReportParams(ReportParams.fromTemplate(adTemplate))
                        .setTags(StringDecoder.decode(new byte[]{}, 25), StringDecoder.decode(new byte[]{}, 215))
                        .setMessage(info)
        );
    }
}
