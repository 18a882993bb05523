// Stand-in for the bundled ad SDK's click dispatcher: a click on an ad converts it (through AdConvertHandler:
// the download of a download ad, else its deep link), then tells the click's listener.
package com.kwad.components.core.click.dispatch;

import android.content.Context;

import com.kwad.components.core.convert.handler.AdConvertHandler;
import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class AdClickHandler {
    private AdClickHandler() {
    }

    public interface AdClickListener {
        void onAdClicked();
    }

    /** One click: the ad, where it was clicked and who hears of it. */
    public static class AdResultModel {
        private final Context context;
        private AdTemplate adTemplate;
        private ApkDownloadHelper apkDownloadHelper;
        private boolean autoOpen;
        private int clickScene;
        private AdClickListener adClickListener;

        public AdResultModel(Context context) {
            this.context = context;
        }

        public AdResultModel setAdTemplate(AdTemplate adTemplate) {
            this.adTemplate = adTemplate;
            return this;
        }

        public AdResultModel setApkDownloadHelper(ApkDownloadHelper apkDownloadHelper) {
            this.apkDownloadHelper = apkDownloadHelper;
            return this;
        }

        public AdResultModel setAutoOpen(boolean autoOpen) {
            this.autoOpen = autoOpen;
            return this;
        }

        public AdResultModel setClickScene(int clickScene) {
            this.clickScene = clickScene;
            return this;
        }

        /** The kind of the click's action, its source, and the video's play position then (ms). */
        public int actionType;
        public int actionSource;
        public long playPosition;

        public AdResultModel setActionType(int actionType) {
            this.actionType = actionType;
            return this;
        }

        public AdResultModel setActionSource(int actionSource) {
            this.actionSource = actionSource;
            return this;
        }

        public AdResultModel setPlayPosition(long playPosition) {
            this.playPosition = playPosition;
            return this;
        }

        public AdResultModel setAdClickListener(AdClickListener adClickListener) {
            this.adClickListener = adClickListener;
            return this;
        }
    }

    public static void handleClick(AdResultModel model) {
        if (model.adTemplate == null) {
            return;
        }
        AdConvertHandler.startConvert(new AdConvertHandler.ConvertParams(model.adTemplate, model.clickScene));
        if (model.adClickListener != null) {
            model.adClickListener.onAdClicked();
        }
    }
}
