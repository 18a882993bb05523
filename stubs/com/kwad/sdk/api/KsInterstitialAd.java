// Stand-in for the bundled ad SDK's public interstitial API: the listener the host app hands in.
package com.kwad.sdk.api;

public interface KsInterstitialAd {
    interface AdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onPageDismiss();

        void onAdClosed();

        void onSkippedAd();
    }
}
