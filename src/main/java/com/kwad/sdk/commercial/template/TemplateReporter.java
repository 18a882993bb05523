/*
 * Reports diagnostics about ad templates and scene request ids. reportTemplate checks one template
 * and may emit several page events through reportTemplateEvent. It fires on a zero llsid, on a
 * download URL or deeplink chosen by operation type, on a material URL chosen by feature type, and
 * on a zero advertiser id or empty package name. reportTemplateEvent is the shared sink, sending
 * at a 0.01 sample rate with parameters taken from the template. reportLlsid and reportLlsidError
 * send tag events built from a scene, and they skip the report when the scene is null.
 */
package com.kwad.sdk.commercial.template;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReport;
import com.kwad.sdk.commercial.ReportParams;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.ThreadUtils;

import strings.runtime.decoding.support.core.StringDecoder;

public final class TemplateReporter {

    public static void reportLlsid(@Nullable SceneImpl impl, long llsid, String tag) {
        // With no scene there is no ad style or position id to send, so the call returns without
        // reporting.
        if (impl == null) {
            return;
        }
        try {
            // Parameters come from getAdStyle, while the position id is read from the posId field
            // directly.
            CommercialReport.report(CommercialEventBuilder.create()
                    .setEventName(ByteStrings.decode(new byte[]{}, 19))
                    .setSampleRate(0.01) //采样率
                    .setParams(ReportParams.fromAdStyle(impl.getAdStyle())) //参数
                    .setAction(ByteStrings.decode(new byte[]{}, 194), StringDecoder.decode(new byte[]{}, 27))
                    .build(CommercialTagInfo.create()
                            .setTag(tag)
                            .setPosId(impl.posId)
                            .setLlsid(llsid)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportTemplate(@NonNull AdTemplate template) {
        // One call can produce several events. For example, a template whose own llsid is 0, whose
        // ad-info llsid is 0, and whose operation type is 1 with a non-blank download URL yields
        // three reports.
        try {
            // The template's own llsid and the llsid resolved by AdInfoHelper are checked
            // separately, so both can be reported.
            if (template.llsid == 0L) {
                reportTemplateEvent(template, ByteStrings.decode(new byte[]{}, 240), "");
            }
            if (AdInfoHelper.getLlsid(template) == 0L) {
                reportTemplateEvent(template, ByteStrings.decode(new byte[]{}, 45), "");
            }
            // If any lookup from here on throws, the catch at the end stops all remaining checks
            // for this template.
            AdInfo adInfo = AdInfoHelper.getAdInfo(template);
            int adOperationType = adInfo.adBaseInfo.adOperationType;
            // Operation type 1 reports the app download URL and type 2 reports the deeplink. Any
            // other type reports nothing here, and blank URLs are skipped.
            if (adOperationType == 1) {
                String actionUrl = AdInfoUtils.getAppDownloadUrl(adInfo);
                if (ThreadUtils.hasText(actionUrl)) {
                    reportTemplateEvent(template, ByteStrings.decode(new byte[]{}, 199), actionUrl);
                }
            } else if (adOperationType == 2) {
                String deeplink = AdInfoUtils.getDeeplinkUrl(adInfo);
                if (ThreadUtils.hasText(deeplink)) {
                    reportTemplateEvent(template, ByteStrings.decode(new byte[]{}, 49), deeplink);
                }
            }

            // Only the first material feature is examined.
            AdInfo.AdMaterialInfo.MaterialFeature feature = AdInfoUtils.getFirstMaterialFeature(adInfo);
            int featureType = feature.featureType;
            String materialUrl = feature.materialUrl;

            // Feature types 1 and 2 both report the material URL when it is non-blank, each under
            // its own page label.
            if (featureType == 1) {
                if (ThreadUtils.hasText(materialUrl)) {
                    reportTemplateEvent(template, ByteStrings.decode(new byte[]{}, 140), materialUrl);
                }
            } else if (featureType == 2) {
                if (ThreadUtils.hasText(materialUrl)) {
                    reportTemplateEvent(template, StringDecoder.decode(new byte[]{}, 236), materialUrl);
                }
            } else if (featureType == 3) {
                // For feature type 3, the advertiser id and package name are checked instead of
                // the material URL.
                long advertiserId = AdInfoUtils.getAdvertiserUserId(adInfo);
                String packageName = AdInfoUtils.getAppPackageName(adInfo);

                // A zero advertiser id is reported, and the method returns, so the package-name
                // check is skipped and at most one of these two events is sent.
                if (advertiserId == 0) {
                    reportTemplateEvent(template, StringDecoder.decode(new byte[]{}, 132), "");
                    return;
                }
                if (TextUtils.isEmpty(packageName)) {
                    // The empty or null package name itself is passed as the sub-page.
                    reportTemplateEvent(template, ByteStrings.decode(new byte[]{}, 151), packageName);
                }
            }
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }

    }

    /**
     * This method has no try/catch, so exceptions reach the caller. reportTemplate catches them
     * itself, but callers of this method and of reportTemplateAction must handle them.
     */
    public static void reportTemplateEvent(AdTemplate template, String page, String subPage) {
        CommercialReport.report(CommercialEventBuilder.create()
                .setEventName(StringDecoder.decode(new byte[]{}, 218))
                .setSampleRate(0.01) //采样率
                .setParams(ReportParams.fromTemplate(template)) //参数
                .setAction(ByteStrings.decode(new byte[]{}, 65), StringDecoder.decode(new byte[]{}, 223))
                .build(CommercialPageInfo.create()
                        .setPage(page)
                        .setPageSub(subPage)
                        .applyAdTemplate(template)));
    }

    public static void reportTemplateAction(AdTemplate template, String action) {
        // Sends the action string as the sub-page under one fixed page label.
        reportTemplateEvent(template, StringDecoder.decode(new byte[]{}, 40), action);
    }

    /**
     * Like reportLlsid, but it also sends msg as the tag value and the fixed error code 100013.
     */
    public static void reportLlsidError(@Nullable SceneImpl impl, long llsid, String tag, String msg) {
        if (impl == null) {
            return;
        }
        try {
            CommercialReport.report(CommercialEventBuilder.create()
                    .setEventName(ByteStrings.decode(new byte[]{}, 220))
                    .setSampleRate(0.01) //采样率
                    .setParams(ReportParams.fromAdStyle(impl.getAdStyle())) //参数
                    .setAction(ByteStrings.decode(new byte[]{}, 157), StringDecoder.decode(new byte[]{}, 71))
                    .build(CommercialTagInfo.create()
                            .setTag(tag)
                            .setTagValue(msg)
                            .setErrorCode(100013)
                            .setPosId(impl.posId)
                            .setLlsid(llsid)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }
}
