// Stand-in for the bundled ad SDK's ad-template checks.
package com.kwad.sdk.core.response.adinfo;

import com.kwad.sdk.core.response.model.AdInfo;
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
}
