// Stand-in for the bundled ad SDK's AdTemplate helpers: the ad info a template carries and the values read from it.
package com.kwad.sdk.core.response.adinfo;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class AdInfoHelper {
    private AdInfoHelper() {
    }

    /** The template's first ad info; an empty one when it carries none. */
    public static AdInfo getAdInfo(AdTemplate adTemplate) {
        if (adTemplate != null && adTemplate.adInfoList != null && !adTemplate.adInfoList.isEmpty()
                && adTemplate.adInfoList.get(0) instanceof AdInfo) {
            return (AdInfo) adTemplate.adInfoList.get(0);
        }
        AdInfo adInfo = new AdInfo();
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        return adInfo;
    }

    public static long getTemplateId(AdTemplate adTemplate) {
        return getAdInfo(adTemplate).adBaseInfo.creativeId;
    }

    public static int getEcpm(AdTemplate adTemplate) {
        return getAdInfo(adTemplate).adBaseInfo.ecpm;
    }

    public static long getPosId(AdTemplate adTemplate) {
        return adTemplate.posId;
    }

    public static long getLlsid(AdTemplate adTemplate) {
        return adTemplate.llsid;
    }

    /** The SDK's post-load pass over a template; the stand-in keeps the template as loaded. */
    public static void handleTemplate(AdTemplate adTemplate) {
    }

    /** Whether the app card shows the ad's real app name rather than its app name. */
    public static boolean useAltAppInfo(AdTemplate adTemplate) {
        AdInfo adInfo = getAdInfo(adTemplate);
        return adInfo != null && adInfo.adBaseInfo != null && !android.text.TextUtils.isEmpty(adInfo.adBaseInfo.realAppName);
    }

    /** Whether the ad's reward task is of the given style (its task type). */
    public static boolean matchesTaskStyle(AdTemplate adTemplate, int style) {
        com.kwad.sdk.core.response.model.AdMatrixInfo.RewardVideoTaskInfo task =
                com.kwad.sdk.core.response.adinfo.AdInfoUtils.getRewardVideoTaskInfo(getAdInfo(adTemplate));
        return task != null && task.taskType == style;
    }

    /** Whether the list holds an ad of the given creative and style. */
    public static boolean containsCreative(java.util.List<AdTemplate> adTemplates, long creativeId, int adStyle) {
        for (AdTemplate adTemplate : adTemplates) {
            if (getTemplateId(adTemplate) == creativeId && adTemplate.adStyle == adStyle) {
                return true;
            }
        }
        return false;
    }
}
