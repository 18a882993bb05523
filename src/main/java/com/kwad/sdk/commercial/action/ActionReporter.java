/*
 * Reports the outcome of ad actions as sampled commercial events. Each public method builds an
 * event from ActionEventFactory with a type code from 1 to 6 and one text value. It then hands the
 * event to sendEventWithFlag, either directly or through sendEvent. That method attaches the ad
 * template and submits the event to CommercialReport. Every public method catches any Throwable
 * and passes it to ServiceProvider.reportSdkCaughtException, so a failed report never reaches the
 * caller.
 */
package com.kwad.sdk.commercial.action;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReport;
import com.kwad.sdk.commercial.ReportParams;
import com.kwad.sdk.commercial.model.CommercialEvent;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

import strings.runtime.decoding.support.core.StringDecoder;

public final class ActionReporter {

    /**
     * Fixes badCase to false, so events sent this way use the 0.01 sample rate.
     */
    private static void sendEvent(AdTemplate template, CommercialEvent event) {
        sendEventWithFlag(template, false, event);
    }

    /**
     * Only this method sends with badCase true, which means a 0.1 sample rate. It uses type 6 and
     * the fixed error code 100007, and it stores the deeplink as the event text.
     */
    public static void reportError(AdTemplate template, String deeplink, String errMsg) {
        try {
            sendEventWithFlag(template, true, ActionEventFactory.create()
                    .setType(6)
                    .setText(deeplink)
                    .setErrorCode(100007)
                    .setErrorMsg(errMsg));
        } catch (Throwable throwable) {
            // Failures while building or submitting the event are caught here and reported, so the
            // caller keeps running.
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * reportTypeOne through reportTypeFive differ only in the type code (1 to 5) and in what the
     * text argument carries.
     */
    public static void reportTypeOne(AdTemplate template, String reserve) {
        try {
            sendEvent(template, ActionEventFactory.create()
                    .setType(1)
                    .setText(reserve));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportTypeTwo(AdTemplate template, String deeplink) {
        try {
            sendEvent(template, ActionEventFactory.create()
                    .setType(2)
                    .setText(deeplink));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportTypeThree(AdTemplate template, String landingPage) {
        try {
            sendEvent(template, ActionEventFactory.create()
                    .setType(3)
                    .setText(landingPage));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportTypeFour(AdTemplate template, String downloadUrl) {
        try {
            sendEvent(template, ActionEventFactory.create()
                    .setType(4)
                    .setText(downloadUrl));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportTypeFive(AdTemplate template, String downloadUrl) {
        try {
            sendEvent(template, ActionEventFactory.create()
                    .setType(5)
                    .setText(downloadUrl));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    // Error reports (badCase) are sampled at a higher rate than regular ones.
    private static void sendEventWithFlag(AdTemplate template, boolean badCase, CommercialEvent event) {
        // The template is set on the event before build, so the built event carries it; the report
        // parameters are derived from the same template.
        event.setAdTemplate(template);
        // The sample rate is 0.1 for an error and 0.01 otherwise, so an error event is about ten
        // times as likely to be kept.
        CommercialReport.report(CommercialEventBuilder.create()
                .setEventName(ByteStrings.decode(new byte[]{}, 157))
                .setSampleRate(badCase ? 0.1 : 0.01) //采样率
                .setParams(ReportParams.fromTemplate(template)) //参数
                .setAction(ByteStrings.decode(new byte[]{}, 179), StringDecoder.decode(new byte[]{}, 164))
                .build(event));
    }
}
