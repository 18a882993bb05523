// Stand-in for the bundled ad SDK's ad log: each report is recorded in REPORTED; also holds the AdLogResult model.
package com.kwad.sdk.core.adlog;

import com.kwad.sdk.core.response.base.JsonResponseItem;
import java.util.List;
import org.json.JSONObject;

public class AdLog {
    /** The events reported so far, one line each: what happened and to which ad. */
    public static final java.util.List<String> REPORTED = new java.util.ArrayList<>();
    private static void report(String event, com.kwad.sdk.core.response.model.AdTemplate adTemplate, Object detail) {
        REPORTED.add(event + " " + (adTemplate == null ? "" : adTemplate.posId + "/" + adTemplate.llsid) + (detail == null ? "" : " " + detail));
    }
    public static void reportAction(com.kwad.sdk.core.response.model.AdTemplate adTemplate, int action, org.json.JSONObject extra) {
        report("action", adTemplate, action);
    }
    public static void report(com.kwad.sdk.core.response.model.AdTemplate adTemplate, com.kwad.sdk.core.adlog.info.AdLogInfoBuilder builder, org.json.JSONObject extra) {
        report("report", adTemplate, builder == null ? null : builder.getInfo().itemType);
    }
    public static void reportAdEvent(com.kwad.sdk.core.response.model.AdTemplate adTemplate, int event, org.json.JSONObject extra) {
        report("event", adTemplate, event);
    }
    public static void logEvent(com.kwad.sdk.core.response.model.AdTemplate adTemplate, int event, org.json.JSONObject extra) {
        report("event", adTemplate, event);
    }
    public static void logAction(com.kwad.sdk.core.response.model.AdTemplate adTemplate, int action) {
        report("action", adTemplate, action);
    }
    public static void reportBackPressed(com.kwad.sdk.core.response.model.AdTemplate adTemplate) {
        report("back", adTemplate, null);
    }
    public static void reportClick(com.kwad.sdk.core.response.model.AdTemplate adTemplate, com.kwad.sdk.core.adlog.info.AdLogBuilder builder, org.json.JSONObject extra) {
        report("click", adTemplate, builder == null ? null : builder.viewType);
    }
    public static void reportClose(com.kwad.sdk.core.response.model.AdTemplate adTemplate) {
        report("close", adTemplate, null);
    }
    public static void reportClose(com.kwad.sdk.core.response.model.AdTemplate adTemplate, org.json.JSONObject extra) {
        report("close", adTemplate, null);
    }
    public static void reportLaunchFailure(com.kwad.sdk.core.response.model.AdTemplate adTemplate, String url, int type, org.json.JSONObject extra) {
        report("launch-failure", adTemplate, url);
    }
    public static void reportLaunchSuccess(com.kwad.sdk.core.response.model.AdTemplate adTemplate, String url, int type, org.json.JSONObject extra) {
        report("launch-success", adTemplate, url);
    }
    public static void reportSkip(com.kwad.sdk.core.response.model.AdTemplate adTemplate, org.json.JSONObject extra) {
        report("skip", adTemplate, null);
    }
    public static void reportDialogShow(com.kwad.sdk.core.response.model.AdTemplate adTemplate, org.json.JSONObject extra) {
        report("dialog-show", adTemplate, null);
    }
    public static void reportDialogDismiss(com.kwad.sdk.core.response.model.AdTemplate adTemplate, org.json.JSONObject extra) {
        report("dialog-dismiss", adTemplate, null);
    }
    public static void reportDeepLinkLaunch(com.kwad.sdk.core.response.model.AdTemplate adTemplate, int result, int source) {
        report("deeplink-launch", adTemplate, result);
    }
    public static void reportRewardVerify(com.kwad.sdk.core.response.model.AdTemplate adTemplate, boolean neoScan) {
        report("reward-verify", adTemplate, neoScan);
    }
    /** A close with the video's play position (ms), its played percent and how long the ad showed (ms). */
    public static void reportClose(com.kwad.sdk.core.response.model.AdTemplate adTemplate, int closeType, long playPosition, int playPercent, long showTime, org.json.JSONObject extra) {
        report("close", adTemplate, closeType + " " + playPosition + " " + playPercent);
    }

    public static class AdLogResult extends JsonResponseItem {
        public int code;
        public String msg;
    }
}
