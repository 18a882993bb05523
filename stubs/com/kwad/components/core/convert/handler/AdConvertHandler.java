// Stand-in for the bundled ad SDK's conversion handler: converting an ad starts its app download when it is a
// download ad (through DownloadServiceHelper) and otherwise opens its deep link.
package com.kwad.components.core.convert.handler;

import android.content.Context;

import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.core.download.deeplink.DeepLinkLauncher;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.download.DownloadServiceHelper;
import com.kwad.sdk.service.ServiceProvider;

public final class AdConvertHandler {
    /** One conversion asked for: the ad, the kind of confirmation it needs, and whether that was answered. */
    public static class ConvertParams {
        private final AdTemplate adTemplate;
        private final int confirmType;
        private boolean confirmHandled;

        public ConvertParams(AdTemplate adTemplate, int confirmType) {
            this.adTemplate = adTemplate;
            this.confirmType = confirmType;
        }

        public AdTemplate getAdTemplate() {
            return adTemplate;
        }

        public int getConfirmType() {
            return confirmType;
        }

        public void setConfirmHandled(boolean confirmHandled) {
            this.confirmHandled = confirmHandled;
        }

        public boolean isConfirmHandled() {
            return confirmHandled;
        }
    }

    public static void startConvert(ConvertParams params) {
        Context context = ServiceProvider.getContext();
        AdInfo adInfo = AdInfoHelper.getAdInfo(params.getAdTemplate());
        if (AdInfoUtils.isDownloadType(adInfo)) {
            DownloadTask.DownloadRequest request = new DownloadTask.DownloadRequest();
            request.url = AdInfoUtils.getAppDownloadUrl(adInfo);
            request.destinationPath = AdInfoUtils.getDownloadFilePath(adInfo);
            DownloadServiceHelper.startDownload(context, request.url, request);
        } else {
            DeepLinkLauncher.launchSilently(context, AdInfoUtils.getDeeplinkUrl(adInfo));
        }
    }
}
