// Stand-in for the bundled ad SDK's landing-page state shared by its presenters: the ad whose page is shown, the
// page's root view, title and URL, and who hears of its title bar and of it closing.
package com.kwad.components.core.page.landing.presenter;

import android.view.View;

import com.kwad.components.core.page.listener.PageCloseListener;
import com.kwad.sdk.core.response.model.AdTemplate;

public class LandingPageCallerContext {
    public AdTemplate mAdTemplate;
    public View mRootView;
    public String mPageTitle;
    public String mPageUrl;
    public PageCloseListener mCloseListener;
    /** Told when the page asks to show (1) or hide its title bar. */
    public TitleBarPresenter.TitleVisibilityListener mTitleVisibilityListener;

    public void setTitleVisibilityListener(TitleBarPresenter.TitleVisibilityListener listener) {
        mTitleVisibilityListener = listener;
    }

    /** Back on the title bar: the page closes. */
    public void onBackClick(boolean isOriginalUrl, View view) {
        if (mCloseListener != null) {
            mCloseListener.onPageClose();
        }
    }
}
