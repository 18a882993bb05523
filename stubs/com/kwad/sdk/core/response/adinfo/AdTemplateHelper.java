// Stand-in for the bundled ad SDK's ad-template helpers.
package com.kwad.sdk.core.response.adinfo;

import android.text.TextUtils;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class AdTemplateHelper {
    /** Whether a click on the ad leads somewhere: an app to download, a deep link or a web page. */
    public static boolean isAdClickable(AdTemplate adTemplate) {
        AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
        if (adInfo.adConversionInfo == null) {
            return false;
        }
        return !TextUtils.isEmpty(adInfo.adConversionInfo.appDownloadUrl)
                || !TextUtils.isEmpty(adInfo.adConversionInfo.deeplinkUrl)
                || !TextUtils.isEmpty(adInfo.adConversionInfo.h5Url);
    }

    /** The template of the ad's reward task popup. */
    public static String resolveTemplateId(AdTemplate adTemplate) {
        AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
        if (adInfo.adMatrixInfo == null || adInfo.adMatrixInfo.adDataV2 == null
                || adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo == null) {
            return "";
        }
        return adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.templateId;
    }

    private static com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo topToolBar(AdTemplate adTemplate) {
        AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
        if (adInfo.adStyleInfo == null || adInfo.adStyleInfo.playDetailInfo == null) {
            return null;
        }
        return adInfo.adStyleInfo.playDetailInfo.detailTopToolBarInfo;
    }

    /** Play time, in ms, after which the rewarded screen shows its call button. */
    public static long getCallButtonShowTime(AdTemplate adTemplate) {
        com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo info = topToolBar(adTemplate);
        return info == null ? 0 : info.callButtonShowTime;
    }

    public static String getCallButtonText(AdTemplate adTemplate) {
        com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo info = topToolBar(adTemplate);
        return info == null || info.callButtonDescription == null ? "" : info.callButtonDescription;
    }

    /** The app tags the ad shows: the types of its tags that are not hidden. */
    public static java.util.List<String> getAppTags(AdTemplate adTemplate) {
        java.util.List<String> tags = new java.util.ArrayList<>();
        com.kwad.sdk.core.response.model.AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
        if (adInfo != null && adInfo.adMatrixInfo != null && adInfo.adMatrixInfo.tag != null) {
            for (com.kwad.sdk.core.response.model.AdMatrixInfo.MatrixTag tag : adInfo.adMatrixInfo.tag) {
                if (tag != null && !tag.isHide && tag.type != null) {
                    tags.add(tag.type);
                }
            }
        }
        return tags;
    }

    /** Whether a long press on the ad's card counts as a click: it does. */
    public static boolean isSecondaryClickEnabled(AdTemplate adTemplate) {
        return true;
    }

    /** Whether clicks on the app-info card convert the ad: they do for an app-download ad. */
    public static boolean isApkInfoEnabled(AdTemplate adTemplate) {
        com.kwad.sdk.core.response.model.AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
        return adInfo != null && AdInfoUtils.isDownloadType(adInfo);
    }

    /** The template ids of the reward cards: the model holds none, so the SDK's plain default. */
    public static String getRewardCardBaseTkTemplateId(AdTemplate adTemplate) {
        return "";
    }

    public static String getRewardCardAltTkTemplateId(AdTemplate adTemplate) {
        return "";
    }

    public static String getRewardCardTkTemplateId(AdTemplate adTemplate) {
        return "";
    }
}
