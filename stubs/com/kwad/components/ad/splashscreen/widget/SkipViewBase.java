// Stand-in for the bundled ad SDK's splash skip control, as its presenter drives it.
package com.kwad.components.ad.splashscreen.widget;

import com.kwad.components.ad.splashscreen.local.SplashSkipViewModel;
import com.kwad.sdk.core.response.model.AdInfo;

public interface SkipViewBase {
    void bind(SplashSkipViewModel model, AdInfo adInfo);

    void setOnViewListener(SkipView.SkipViewListener listener);

    int measureWidth(int extra);

    void onShow(AdInfo adInfo);

    void onHide(AdInfo adInfo);

    void release();
}
