// Stand-in for the bundled ad SDK's public banner API: the listener the host app hands in.
package com.kwad.sdk.api;

public interface KsBannerAd {
    interface BannerAdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdClose();

        void onRenderFail(int code, String msg);
    }
}
