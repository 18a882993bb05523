// Stand-in for the bundled ad SDK's banner screen state shared by its pages: the answer the banner came in, the ad
// on screen (and, for a carousel, the ads it turns through), the host's view, and the host's listener, told when the
// banner shows, is clicked, is closed or fails to render.
package com.kwad.components.ad.banner;

import com.kwad.sdk.api.KsBannerAd;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.mvp.PresenterContext;

public class BannerCallerContext extends PresenterContext {
    public AdResultData mAdResultData;
    public KsBannerAd.BannerAdInteractionListener interactionListener;
    /** The ads the carousel turns through. */
    public java.util.List<AdTemplate> adTemplates = new java.util.ArrayList<>();
    /** The host's view the banner is shown in. */
    public android.view.ViewGroup adContainer;

    public void updateAdTemplate(AdTemplate adTemplate) {
        mAdTemplate = adTemplate;
    }

    public void notifyAdShow() {
        if (interactionListener != null) {
            interactionListener.onAdShow();
        }
    }

    public void notifyAdClick() {
        if (interactionListener != null) {
            interactionListener.onAdClicked();
        }
    }

    public void notifyAdClose() {
        if (interactionListener != null) {
            interactionListener.onAdClose();
        }
    }

    public void notifyRenderFail(int code, String msg) {
        if (interactionListener != null) {
            interactionListener.onRenderFail(code, msg);
        }
    }
}
