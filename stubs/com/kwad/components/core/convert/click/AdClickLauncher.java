// Stand-in for the bundled ad SDK's click launcher under its banner name: a click converts the ad through
// AdClickHandler, which then tells the click's callback.
package com.kwad.components.core.convert.click;

import android.content.Context;

import com.kwad.components.core.click.dispatch.AdClickHandler;
import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class AdClickLauncher {
    private AdClickLauncher() {
    }

    public interface ClickCallback {
        void onAdClicked();
    }

    public static class Builder {
        private final AdClickHandler.AdResultModel model;

        public Builder(Context context) {
            model = new AdClickHandler.AdResultModel(context);
        }

        public Builder setAdTemplate(AdTemplate adTemplate) {
            model.setAdTemplate(adTemplate);
            return this;
        }

        public Builder setClickable(boolean clickable) {
            return this;
        }

        public Builder setApkDownloadHelper(ApkDownloadHelper helper) {
            model.setApkDownloadHelper(helper);
            return this;
        }

        public Builder setAutoOpen(boolean autoOpen) {
            model.setAutoOpen(autoOpen);
            return this;
        }

        public Builder setSubViewType(int subViewType) {
            return this;
        }

        public Builder setViewType(int viewType) {
            model.setClickScene(viewType);
            return this;
        }

        public Builder setClickCallback(ClickCallback callback) {
            model.setAdClickListener(callback::onAdClicked);
            return this;
        }
    }

    public static void launch(Builder builder) {
        AdClickHandler.handleClick(builder.model);
    }
}
