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
}
