/*
 * Turns app download and install milestones for an ad into DownloadEvent records and hands them to
 * CommercialReport. Each public method fixes a status number (1 show, 2 duration, 3 start, 4
 * pause, 5 resume, 6 error, 7 install from user, 8 install result, 9 install error, 10 app store
 * open), adds fields read from the AdTemplate flags, and routes through reportAdRecord. Error
 * statuses 6 and 9 go straight there with isSell true. All other statuses go through
 * reportAdDefault with isSell false, which changes the category and the sample rate.
 */
package com.kwad.sdk.commercial.download;

import com.chi.lp.StringCipher;
import com.kwad.sdk.commercial.CommercialReport;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.ReportParams;
import com.kwad.sdk.commercial.model.CommercialEvent;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

import protect.runtime.strings.codec.impl.StringDecoder;

public final class AppEventReporter {
    /**
     * Shared path for non-error milestones; it pins isSell to false so they get the lower 0.1
     * sample rate.
     */
    private static void reportAdDefault(AdTemplate adTemplate, CommercialEvent commercialEvent) {
        reportAdRecord(adTemplate, false, commercialEvent);
    }

    public static void reportAppPause(AdTemplate adTemplate) {
        reportAdDefault(adTemplate, DownloadEvent.create().setStatus(4).withAdTemplate(adTemplate));
    }

    public static void reportAppResume(AdTemplate adTemplate) {
        reportAdDefault(adTemplate, DownloadEvent.create().setStatus(5).withAdTemplate(adTemplate));
    }

    public static void reportAppStart(AdTemplate adTemplate) {
        reportAdDefault(adTemplate, DownloadEvent.create().setStatus(3).withAdTemplate(adTemplate));
    }

    public static void reportAppStoreOpen(AdTemplate adTemplate) {
        // Install channel is 1 when mInstallApkFromSDK is set, else 2 when mClickOpenAppStore is
        // set, else 0; the SDK flag wins if both are true.
        reportAdDefault(adTemplate, DownloadEvent.create().setStatus(10).setInstallChannel(adTemplate.mInstallApkFromSDK ? 1 : adTemplate.mClickOpenAppStore ? 2 : 0).withAdTemplate(adTemplate));
    }

    public static void reportDownloadError(AdTemplate adTemplate) {
        // Reuses the status 6 error path with the fixed code 100002 and an empty message.
        reportErrorCode(adTemplate, 100002, "");
    }

    public static void reportDuration(AdTemplate adTemplate, long j) {
        reportAdDefault(adTemplate, DownloadEvent.create().setStatus(2).setDuration(j).withAdTemplate(adTemplate));
    }

    public static void reportErrorCode(AdTemplate adTemplate, int i, String str) {
        reportAdRecord(adTemplate, true, DownloadEvent.create().setStatus(6).withAdTemplate(adTemplate).setErrorCode(i).setErrorMsg(str));
    }

    public static void reportInstallError(AdTemplate adTemplate, int i, String str) {
        // Install source is 1 when mInstallApkFormUser is true, otherwise 2.
        reportAdRecord(adTemplate, true, DownloadEvent.create().setStatus(9).setInstallSource(adTemplate.mInstallApkFormUser ? 1 : 2).withAdTemplate(adTemplate).setErrorCode(100003).setErrorMsg(str));
    }

    public static void reportInstallFromUser(AdTemplate adTemplate) {
        reportAdDefault(adTemplate, DownloadEvent.create().setStatus(7).setInstallSource(adTemplate.mInstallApkFormUser ? 1 : 2).withAdTemplate(adTemplate));
    }

    public static void reportInstallResult(AdTemplate adTemplate) {
        reportAdDefault(adTemplate, DownloadEvent.create().setStatus(8).setInstallSource(adTemplate.mInstallApkFormUser ? 1 : 2).setInstallChannel(adTemplate.mInstallApkFromSDK ? 1 : adTemplate.mClickOpenAppStore ? 2 : 0).withAdTemplate(adTemplate));
    }

    public static void reportShow(AdTemplate adTemplate) {
        reportAdDefault(adTemplate, DownloadEvent.create().setStatus(1).withAdTemplate(adTemplate));
    }

    /**
     * isSell picks both the category string and the sample rate: 1.0 for the error path, 0.1
     * otherwise. Any Throwable from building or reporting is passed to ServiceProvider, so a
     * failed report never propagates out of the public methods.
     */
    private static void reportAdRecord(AdTemplate adTemplate, boolean isSell, CommercialEvent commercialEvent) {
        try {
            CommercialReport.report(CommercialEventBuilder.create()
                    .setCategory(isSell ? StringCipher.decode(new byte[]{}, 213) : StringDecoder.decode(new byte[]{}, 181))
                    .setSampleRate(isSell ? 1.0d : 0.1d)
                    .setReportParams(ReportParams.fromTemplate(adTemplate))
                    .setTags(StringDecoder.decode(new byte[]{}, 49), StringDecoder.decode(new byte[]{}, 245))
                    .setEvent(commercialEvent));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }
}
