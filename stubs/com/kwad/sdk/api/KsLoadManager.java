// Stand-in for the ad SDK's public load manager type: the listeners its loaders answer.
package com.kwad.sdk.api;

import java.util.List;

public interface KsLoadManager {
    interface BannerAdListener {
        void onError(int code, String msg);

        void onBannerAdLoad(KsBannerAd ad);
    }

    interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }
}
