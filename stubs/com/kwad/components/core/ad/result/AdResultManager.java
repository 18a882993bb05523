// Stand-in for the bundled ad SDK's ad conversion entry: a click's conversion (landing page, download) is
// started here, and listeners learn which creative is now being converted.
package com.kwad.components.core.ad.result;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.kwad.components.core.webview.tachikoma.handlers.CreativeIdHandler;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AdResultManager {
    private static final List<CreativeIdHandler.CreativeListener> LISTENERS = new CopyOnWriteArrayList<>();

    private AdResultManager() {
    }

    public static void addListener(CreativeIdHandler.CreativeListener listener) {
        LISTENERS.add(listener);
    }

    public static void removeListener(CreativeIdHandler.CreativeListener listener) {
        LISTENERS.remove(listener);
    }

    /** Tells the listeners the creative being converted, then opens the ad's landing page when it has one. */
    public static void start(AdResultModel model) {
        AdInfo adInfo = AdInfoHelper.getAdInfo(model.adTemplate);
        for (CreativeIdHandler.CreativeListener listener : LISTENERS) {
            listener.onCreativeChanged(adInfo.adBaseInfo.creativeId);
        }
        String url = model.forceLandingPage && adInfo.adConversionInfo != null ? adInfo.adConversionInfo.h5Url : null;
        if (url != null && !url.isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(model.context.getPackageManager()) != null) {
                model.context.startActivity(intent);
            }
        }
    }

    public static final class AdResultModel {
        final Context context;
        AdTemplate adTemplate;
        int jumpType;
        boolean forceLandingPage;
        boolean skipConfirm;
        boolean autoDownload;

        public AdResultModel(Context context) {
            this.context = context;
        }

        public AdResultModel setAdTemplate(AdTemplate adTemplate) {
            this.adTemplate = adTemplate;
            return this;
        }

        public AdResultModel setJumpType(int jumpType) {
            this.jumpType = jumpType;
            return this;
        }

        public AdResultModel setForceLandingPage(boolean forceLandingPage) {
            this.forceLandingPage = forceLandingPage;
            return this;
        }

        public AdResultModel setSkipConfirm(boolean skipConfirm) {
            this.skipConfirm = skipConfirm;
            return this;
        }

        public AdResultModel setAutoDownload(boolean autoDownload) {
            this.autoDownload = autoDownload;
            return this;
        }
    }
}
