/*
 * Sends real-time events for interstitial ads through CommercialReport. Each method builds an
 * InterstitialRealTimeInfo and fills only the fields for its event: ad template, error message,
 * material URL, error code or render type. It then submits the info through a builder with ratio
 * 1.0, the interstitial business type, the real-time report type, and a category and tags decoded
 * for that method. Each method catches any Throwable and passes it to
 * ServiceProvider.reportSdkCaughtException, so reporting failures never reach the caller.
 */
package com.kwad.components.ad.interstitial.report.realtime;

import com.chi.lp.StringDecoder;
import com.kwad.components.ad.interstitial.report.realtime.model.InterstitialRealTimeInfo;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReport;
import com.kwad.sdk.commercial.model.CommercialEvent;
import com.kwad.sdk.core.network.ErrorInfo;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;
import com.kwai.adclient.kscommerciallogger.model.ReportType;

import encoding.text.runtime.decoder.TextDecoder;

public final class InterstitialRealTimeReporter {

    /**
     * Holder-class singleton: the instance is created when get() first loads this class. The class
     * holds no state, and every report method is static.
     */
    public static final class InstanceHolder {
        private static final InterstitialRealTimeReporter instance = new InterstitialRealTimeReporter();

        public static InterstitialRealTimeReporter get() {
            return instance;
        }
    }

    private InterstitialRealTimeReporter() {
    }

    /**
     * Carries only the ad template, with no error details.
     */
    public static void reportAdTemplate(AdTemplate adTemplate) {
        try {
            CommercialEvent interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            interstitialRealTimeInfo.setAdTemplate(adTemplate);
            CommercialReport.reportEvent(CommercialEventBuilder.create().setCategory(StringDecoder.decode(new byte[0], 218)).setRatio(1.0).setTags(StringDecoder.decode(new byte[0], 97), StringDecoder.decode(new byte[0], 39)).setBusinessType(BusinessType.AD_INTERSTITIAL).setInfo(interstitialRealTimeInfo).setReportType(ReportType.REAL_TIME));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Same as reportAdTemplate, but the event also carries the caller's error message.
     */
    public static void reportErrorMessage(String str, AdTemplate adTemplate) {
        try {
            CommercialEvent interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            interstitialRealTimeInfo.setAdTemplate(adTemplate);
            interstitialRealTimeInfo.setErrorMsg(str);
            CommercialReport.reportEvent(CommercialEventBuilder.create().setCategory(StringDecoder.decode(new byte[0], 228)).setRatio(1.0).setTags(TextDecoder.decode(new byte[0], 59), TextDecoder.decode(new byte[0], 19)).setBusinessType(BusinessType.AD_INTERSTITIAL).setInfo(interstitialRealTimeInfo).setReportType(ReportType.REAL_TIME));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * The ad info is resolved before the event is built, so a template it cannot handle throws
     * into the catch below and nothing is sent.
     */
    public static void reportMaterialError(String str, AdTemplate adTemplate) {
        try {
            AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
            InterstitialRealTimeInfo interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            interstitialRealTimeInfo.setAdTemplate(adTemplate);
            interstitialRealTimeInfo.setErrorMsg(str);
            // Only the first material URL of the ad is attached.
            interstitialRealTimeInfo.setMaterialUrl(AdInfoUtils.getFirstMaterialUrl(adInfo));
            CommercialReport.reportEvent(CommercialEventBuilder.create().setCategory(StringDecoder.decode(new byte[0], 14)).setRatio(1.0).setTags(TextDecoder.decode(new byte[0], 114), StringDecoder.decode(new byte[0], 195)).setBusinessType(BusinessType.AD_INTERSTITIAL).setInfo(interstitialRealTimeInfo).setReportType(ReportType.REAL_TIME));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Carries only the error code and no ad template; a null errorInfo throws into the catch, so
     * no event is sent.
     */
    public static void reportNetworkError(ErrorInfo errorInfo) {
        try {
            CommercialEvent interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            interstitialRealTimeInfo.setErrorCode(errorInfo.errorCode);
            CommercialReport.reportEvent(CommercialEventBuilder.create().setCategory(TextDecoder.decode(new byte[0], 129)).setRatio(1.0).setTags(TextDecoder.decode(new byte[0], 53), StringDecoder.decode(new byte[0], 71)).setBusinessType(BusinessType.AD_INTERSTITIAL).setInfo(interstitialRealTimeInfo).setReportType(ReportType.REAL_TIME));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportRenderType(AdTemplate adTemplate) {
        try {
            InterstitialRealTimeInfo interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            // Walks a chain of nested fields; a null anywhere along it throws into the catch, and
            // the event is dropped.
            interstitialRealTimeInfo.setRenderType(AdInfoHelper.getAdInfo(adTemplate).adMatrixInfo.adDataV2.interstitialCardInfo.renderType);
            interstitialRealTimeInfo.setAdTemplate(adTemplate);
            CommercialReport.reportEvent(CommercialEventBuilder.create().setCategory(StringDecoder.decode(new byte[0], 94)).setRatio(1.0).setTags(TextDecoder.decode(new byte[0], 186), StringDecoder.decode(new byte[0], 158)).setBusinessType(BusinessType.AD_INTERSTITIAL).setInfo(interstitialRealTimeInfo).setReportType(ReportType.REAL_TIME));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Returns the holder's single instance, which is not needed to call the static report methods.
     */
    public static InterstitialRealTimeReporter getInstance() {
        return InstanceHolder.get();
    }
}
