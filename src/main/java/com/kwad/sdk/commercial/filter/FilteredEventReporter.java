/*
 * Sends commercial ad events to CommercialReport, dropping any whose content contains a keyword
 * from the ad-block config fetched through ConfigService. Most public methods fill a FilteredEvent
 * with a fixed event type and route it through reportEventInternal, which applies the keyword
 * check and picks the category and sample rate from a boolean flag. reportDetail alone skips the
 * filter and sends a CommercialInfo event at full rate. Every public method catches any Throwable
 * and hands it to ServiceProvider.reportSdkCaughtException, so callers never see a failure.
 */
package com.kwad.sdk.commercial.filter;

import android.text.TextUtils;

import com.chi.lp.uUHh;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.CommercialReport;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.ReportParams;
import com.kwad.sdk.commercial.model.CommercialEvent;
import com.kwad.sdk.commercial.info.CommercialInfo;
import com.kwad.sdk.core.AdConfigFactory;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.utils.JsonUtils;

import java.util.List;

import oOo0oooo.ooOO.oo00ooo.o0ooOOoo.o0ooOOoo.o0ooOOoo;

/**
 * 事件上报, 增加拦截词过滤
 */
public final class FilteredEventReporter {

    /**
     * Last successfully parsed keyword config. It is null until the first non-empty fetch and is
     * kept when a later fetch returns an empty string.
     */
    private static BlockKeywordConfig cachedConfig;

    /**
     * Fetches and parses the config string on every call, so cachedConfig only serves as the
     * fallback when the current string is null or empty.
     */
    private static BlockKeywordConfig loadConfig() {
        String sdkAdBlockConfig = ServiceProvider.get(ConfigService.class).getAdBlockConfig();
        if (!TextUtils.isEmpty(sdkAdBlockConfig)) {
            cachedConfig = JsonUtils.parseJson(sdkAdBlockConfig, new AdConfigFactory<BlockKeywordConfig>() {
                @Override
                public final BlockKeywordConfig newInstance() {
                    return new BlockKeywordConfig();
                }
            });
        }
        return cachedConfig;
    }

    /**
     * Default path: the flag is false, which gives a 0.001 sample rate in reportEventInternal.
     */
    private static void reportEvent(AdTemplate adTemplate, FilteredEvent baseCommercialEvent) {
        reportEventInternal(adTemplate, false, baseCommercialEvent);
    }

    /**
     * Returns true only when a non-empty keyword occurs as a substring. Empty input, a missing
     * config or a missing keyword list all let the event through.
     */
    private static boolean isBlocked(String string) {
        if (TextUtils.isEmpty(string)) {
            return false;
        }
        BlockKeywordConfig blockKeywordConfig = loadConfig();
        if (null == blockKeywordConfig) return false;
        List<String> blockedKeywords = blockKeywordConfig.keywords;
        if (null == blockedKeywords) return false;
        for (String blockedKeyword : blockedKeywords) {
            // Empty keywords are skipped because contains("") is true for any string and would
            // block every event.
            if (!TextUtils.isEmpty(blockedKeyword) && string.contains(blockedKeyword)) {
                return true;
            }
        }
        return false;
    }

    public static void reportType4(AdTemplate adTemplate, int adNum, String pageScene) {
        try {
            reportEvent(adTemplate, FilteredEvent.create().setEventType(4).setAdNum(adNum).setPageScene(pageScene).withAdTemplate(adTemplate));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportType1(AdTemplate adTemplate, int adNum, String pageScene) {
        try {
            reportEvent(adTemplate, FilteredEvent.create().setEventType(1).setAdNum(adNum).setPageScene(pageScene).withAdTemplate(adTemplate));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Blocked events are dropped with no report. With abVal true the sample rate is 1 under one
     * category; with false it is 0.001 under another category.
     */
    private static void reportEventInternal(AdTemplate adTemplate, boolean abVal, FilteredEvent baseCommercialEvent) {
        if (isBlocked(baseCommercialEvent.content)) return;
        double rate = abVal ? 1 : 0.001;
        CommercialReport.report(CommercialEventBuilder.create()
                .setCategory(abVal
                        ? o0ooOOoo.o0ooOOoo(new byte[]{}, 104)
                        : uUHh.o0ooOOoo(new byte[]{}, 145))
                .setSampleRate(rate).setReportParams(ReportParams.fromAdTemplate(adTemplate))
                .setEventKeys(o0ooOOoo.o0ooOOoo(new byte[]{}, 51), uUHh.o0ooOOoo(new byte[]{}, 250))
                .setEventData(baseCommercialEvent));
    }

    /**
     * Bypasses the keyword filter and always uses sample rate 1, with a CommercialInfo event in
     * place of a FilteredEvent.
     */
    public static void reportDetail(AdTemplate adTemplate, String pageScene, String errCode, String errMsg, String card_name) {
        try {
            double rate = 1;
            CommercialEvent event = CommercialInfo.create().setPageScene(pageScene).setErrCode(errCode).setErrMsg(errMsg).setCardName(card_name).withAdTemplate(adTemplate);
            CommercialReport.report(CommercialEventBuilder.create().setCategory(o0ooOOoo.o0ooOOoo(new byte[]{}, 128)).setSampleRate(rate).setReportParams(ReportParams.fromAdTemplate(adTemplate))
                    .setEventKeys(uUHh.o0ooOOoo(new byte[]{}, 2), uUHh.o0ooOOoo(new byte[]{}, 157))
                    .setEventData(event));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportWithCounts(AdTemplate adTemplate, int adNum, String pageScene, int playTime, int playDuration) {
        try {
            // playDuration is stored as the count and playTime as the code.
            reportEvent(adTemplate, FilteredEvent.create().setEventType(2).setAdNum(adNum).setPageScene(pageScene).setCount(playDuration).setCode(playTime).withAdTemplate(adTemplate));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportWithExtras(AdTemplate adTemplate, int adNum, String pageScene, String errorMsg, int errorCode, String extra, int blockSize) {
        try {
            // Calls reportEventInternal directly with the flag set, so type 3 events get sample
            // rate 1 but still pass through the keyword filter.
            reportEventInternal(adTemplate, true, FilteredEvent.create().setEventType(3).setAdNum(adNum).setPageScene(pageScene).setMessage(errorMsg).setCode(errorCode).setExtra(extra).setCount(blockSize).withAdTemplate(adTemplate));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * JSON shape of the ad-block config; keywords is the list matched against event content in
     * isBlocked.
     */
    @KsJson
    public static class BlockKeywordConfig extends com.kwad.sdk.core.response.json.JsonResponseItem {
        public List<String> keywords;
    }
}
