// Stand-in for the bundled ad SDK's ad-template checks.
package com.kwad.sdk.core.response.adinfo;

import android.text.TextUtils;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class AdTemplateUtils {
    /** Whether the ad carries a full-screen template card (its matrix data names one). */
    public static boolean isFullscreenTkTemplate(AdTemplate adTemplate) {
        AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
        return adInfo.adMatrixInfo != null && adInfo.adMatrixInfo.adDataV2 != null
                && adInfo.adMatrixInfo.adDataV2.fullScreenInfo != null;
    }

    /** The template of the ad's task card, "" when it has none. */
    public static String getTkTemplateId(AdTemplate adTemplate) {
        com.kwad.sdk.core.response.model.AdMatrixInfo.RewardVideoTaskInfo task =
                AdInfoUtils.getRewardVideoTaskInfo(AdInfoHelper.getAdInfo(adTemplate));
        return task == null || task.templateId == null ? "" : task.templateId;
    }

    /** The template of the ad's full-screen card: the model holds none, so the SDK's plain default. */
    public static String resolveTkTemplateId(AdTemplate adTemplate) {
        return "";
    }

    /** The template card of a full-screen ad: its matrix data's mid-play card. */
    public static AdMatrixInfo.BaseMatrixTemplate getTkMatrixTemplate(AdTemplate adTemplate) {
        AdMatrixInfo.AdDataV2 data = dataOf(AdInfoHelper.getAdInfo(adTemplate));
        return data == null ? null : data.middleTKCardInfo;
    }

    /** Whether the ad is an image shown by a template card (its matrix data names one). */
    public static boolean isImageTkAd(AdInfo adInfo) {
        AdMatrixInfo.AdDataV2 data = dataOf(adInfo);
        return data != null && data.videoImageTKInfo != null && !TextUtils.isEmpty(data.videoImageTKInfo.templateId);
    }

    /** Whether the ad's detail card is switched on: the ad model carries no such switch, so it is off. */
    public static boolean isDetailEnabled(AdInfo adInfo) {
        return false;
    }

    /** Whether the ad's playable page may show in portrait. */
    public static boolean isPortraitSupported(AdInfo adInfo) {
        return AdInfoUtils.isPlayablePortraitSupported(adInfo);
    }

    private static AdMatrixInfo.AdDataV2 dataOf(AdInfo adInfo) {
        return adInfo == null || adInfo.adMatrixInfo == null ? null : adInfo.adMatrixInfo.adDataV2;
    }
}
