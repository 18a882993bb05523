/*
 * Reports ad events to CommercialReport under one fixed category and pair of event keys, with no
 * keyword filtering. Each public method builds an EventBuilder with its own event type (1, 2, 4
 * and 5 for plain events, 3 and 6 for errors) plus page scene and ad count. It passes that event
 * to reportEventWithFlag, which attaches the ad template and picks the sample rate. Any Throwable
 * is caught and forwarded to ServiceProvider.reportSdkCaughtException instead of reaching the
 * caller.
 */
package com.kwad.sdk.commercial.report;

import com.chi.lp.uUHh;
import com.kwad.sdk.commercial.CommercialReport;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.ReportParams;
import com.kwad.sdk.commercial.model.CommercialEvent;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

import oOo0oooo.ooOO.oo00ooo.o0ooOOoo.o0ooOOoo.o0ooOOoo;

/**
 * 按事件类型上报商业化广告事件
 */
public final class AdEventReporter {

    /**
     * Path for the non-error event types: the flag is false, which gives a 0.01 sample rate.
     */
    private static void reportEvent(AdTemplate adTemplate, CommercialEvent commercialEvent) {
        reportEventWithFlag(adTemplate, false, commercialEvent);
    }

    public static void reportType4(AdTemplate adTemplate, int adNum, String pageScene) {
        try {
            EventBuilder builder = EventBuilder.create().setEventType(4).setPageScene(pageScene).setAdNum(adNum);
            reportEvent(adTemplate, builder);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportType1(AdTemplate adTemplate, int adNum, String pageScene) {
        try {
            reportEvent(adTemplate, EventBuilder.create().setEventType(1).setPageScene(pageScene).setAdNum(adNum));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Mutates the passed event by setting its ad template before sending. The flag only changes
     * the sample rate, 0.1 when true and 0.01 when false; the category and keys stay the same.
     */
    private static void reportEventWithFlag(AdTemplate adTemplate, boolean abVal, CommercialEvent commercialEvent) {
        commercialEvent.setAdTemplate(adTemplate);
        double rate = abVal ? 0.1 : 0.01;
        CommercialReport.report(CommercialEventBuilder.create()
                .setCategory(o0ooOOoo.o0ooOOoo(new byte[]{}, 109)).setSampleRate(rate).setReportParams(ReportParams.fromAdTemplate(adTemplate))
                .setEventKeys(uUHh.o0ooOOoo(new byte[]{}, 76), o0ooOOoo.o0ooOOoo(new byte[]{}, 76))
                .setEventData(commercialEvent));
    }

    public static void reportType5(AdTemplate adTemplate, int adNum, String pageScene) {
        try {
            reportEvent(adTemplate, EventBuilder.create().setEventType(5).setPageScene(pageScene).setAdNum(adNum));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportType2(AdTemplate adTemplate, int adNum, String pageScene) {
        try {
            reportEvent(adTemplate, EventBuilder.create().setEventType(2).setPageScene(pageScene).setAdNum(adNum));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Type 3 error with the fixed code 100009 and the caller's message, sent at the 0.1 rate.
     */
    public static void reportError(AdTemplate adTemplate, int adNum, String pageScene, String errorMsg) {
        try {
            CommercialEvent builder =
                    EventBuilder.create().setEventType(3).setPageScene(pageScene).setAdNum(adNum)
                            .setErrorCode(100009)
                            .setErrorMsg(errorMsg);
            reportEventWithFlag(adTemplate, true, builder);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Type 6 error carrying the caller's own code, also sent at the 0.1 rate.
     */
    public static void reportErrorWithCode(AdTemplate adTemplate, int adNum, String pageScene, int errorCode, String errorMsg) {
        try {
            CommercialEvent builder =
                    EventBuilder.create().setEventType(6).setPageScene(pageScene).setAdNum(adNum)
                            .setErrorCode(errorCode)
                            .setErrorMsg(errorMsg);
            reportEventWithFlag(adTemplate, true, builder);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }
}
